/*
 * RxJava emission source that carries one value of type C; subclasses implement subscribe and read
 * the value back through getT.
 */
package com.jf.commonlibs.utils.rxjava.rxjava;

import io.reactivex.ObservableOnSubscribe;

public abstract class OnSubscribeCall<C> implements ObservableOnSubscribe<C> {

	public C c;

	public C getT() {
		return c;
	}
	public OnSubscribeCall(C t){
		this.setT(t);
	}
	public void setT(C c) {
		this.c = c;
	}


}
