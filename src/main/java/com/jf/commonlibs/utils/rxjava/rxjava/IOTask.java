/*
 * Holds one value of type T for a subclass whose only required step is the background work in
 * doInIOThread.
 */
package com.jf.commonlibs.utils.rxjava.rxjava;

public abstract class IOTask<T> {

	public T t;

	public T getT() {
		return t;
	}

	public IOTask(){

	}
	public IOTask(T t){
		setT(t);
	}
	public void setT(T t) {
		this.t = t;
	}

	/**
	 * 耗时操作，如访问服务端数据
	 */
	public abstract void doInIOThread();

}
