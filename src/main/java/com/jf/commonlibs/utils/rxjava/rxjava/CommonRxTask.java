/*
 * Abstract task base that holds one value of type T and splits work into a background step and a
 * UI step, both left to subclasses; the inner MyOnSubscribe likewise holds one value for an RxJava
 * emission source.
 */
package com.jf.commonlibs.utils.rxjava.rxjava;

import io.reactivex.ObservableOnSubscribe;

import org.json.JSONException;

/**
 *
 * 通用异步操作处理
 */

public abstract class CommonRxTask<T> {

	public T t;

	public T getT() {
		return t;
	}

	public CommonRxTask(){

	}
	public CommonRxTask(T t){
		setT(t);
	}
	public void setT(T t) {
		this.t = t;
	}


	/**
	 * 耗时操作，如访问服务端数据
	 */
	public abstract void doInIOThread();

	/**
	 * 更新UI
	 * @throws JSONException
	 */
	public abstract void doInUIThread() throws JSONException;

	public abstract class MyOnSubscribe<C> implements ObservableOnSubscribe {

		public C t;

		public MyOnSubscribe(C t){
			this.setT(t);
		}

		public C getT() {
			return t;
		}

		public void setT(C t) {
			this.t = t;
		}
	}

}
