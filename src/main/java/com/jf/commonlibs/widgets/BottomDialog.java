/*
 * Pins a dialog window to the bottom of the screen at full width, with its height wrapping the
 * content and the decor padding set to zero. Every constructor applies this through init.
 * setWindowHeight reapplies the same layout with a vertical offset. show runs an optional callback
 * once the dialog is shown.
 */
package com.jf.commonlibs.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.jf.commonlibs.utils.NotNull;

/**
 *
 * 底部dialog
 */

public class BottomDialog extends Dialog {
	//显示软键盘
	public ShowKeyboard keyboard;

	public BottomDialog(Context context) {
		super(context);
		init();
	}

	public BottomDialog(Context context, int themeResId) {
		super(context, themeResId);
		init();
	}

	public BottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	/**
	 * Description: 初始化dialog
	 */
	private void init() {
		// 获得dialog的window窗口
		Window window = getWindow();
		// 设置window的对齐方式
		window.setGravity(Gravity.BOTTOM);
		// 获得window窗口的属性
		WindowManager.LayoutParams wl = window.getAttributes();
		// 清除dialog的所有边距
		window.getDecorView().setPadding(0, 0, 0, 0);
		// The decor padding is cleared first so that MATCH_PARENT spans the whole screen width,
		// with no inset on either side.
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		// 设置窗口高度为包裹内容
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.y = 0;
		window.setAttributes(wl);
	}

	/**
	 * 设置窗口距底部的偏移
	 * @param y 纵向偏移
	 */
	public void setWindowHeight(int y) {
		Window window = getWindow();
		// 设置window的对齐方式
		window.setGravity(Gravity.BOTTOM);
		// 获得window窗口的属性
		WindowManager.LayoutParams wl = window.getAttributes();
		// 清除dialog的所有边距
		window.getDecorView().setPadding(0, 0, 0, 0);
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		// 设置窗口高度为包裹内容
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Under Gravity.BOTTOM the y offset counts upward from the bottom edge, so a larger value
		// lifts the dialog higher.
		wl.y = y;
		window.setAttributes(wl);
	}

	public interface ShowKeyboard {
		void callback();
	}

	public void setKeyboard(ShowKeyboard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void show() {
		super.show();
		// The callback is optional and runs after super.show, so the dialog is already on screen
		// when it fires.
		if (NotNull.isNotNull(keyboard)) {
			keyboard.callback();
		}
	}
}
