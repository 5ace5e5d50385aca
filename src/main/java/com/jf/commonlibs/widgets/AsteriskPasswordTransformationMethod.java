/*
 * Masks password input by showing every character as a bullet while keeping the length of the real
 * text. getTransformation wraps the source in a PasswordCharSequence, which answers each charAt
 * with the bullet.
 */
package com.jf.commonlibs.widgets;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 *
 * 完成密码输入框点击眼睛后输入的显示
 */

public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

	public class PasswordCharSequence implements CharSequence {
		public CharSequence mSource;
		public PasswordCharSequence(CharSequence source){
			mSource=source;
		}

		@Override
		public char charAt(int index) {
			return '\u2022';
		}

		@Override
		public int length() {
			// The length follows the source so cursor and selection offsets still line up with the
			// real text.
			return mSource.length();
		}

		@Override
		public CharSequence subSequence(int start, int end) {
			return mSource.subSequence(start, end);
		}
	}


	@Override
	public CharSequence getTransformation(CharSequence source, View view) {
		return new PasswordCharSequence(source);

	}
}
