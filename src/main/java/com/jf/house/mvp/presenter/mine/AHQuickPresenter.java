/*
 * Empty presenter; its protected constructor hands the base class a null context.
 */
package com.jf.house.mvp.presenter.mine;

import com.jf.commonlibs.base.AHBasePresenter;

public class AHQuickPresenter extends AHBasePresenter {

    protected AHQuickPresenter() {
        super(null);
    }

}
