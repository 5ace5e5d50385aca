package com.jf.commonlibs.utils.rxjava.rxjava;

/**
 * The same as CommonRxTask, but with only the UI step and no IO step.
 */
public abstract class UITask<T> {

	public T t;

	public T getT() {
		return t;
	}

	public UITask(){

	}
	public UITask(T t){
		setT(t);
	}
	public void setT(T t) {
		this.t = t;
	}

	/**
	 * 在UI线程中执行
	 */
	public abstract void doInUIThread();

}
