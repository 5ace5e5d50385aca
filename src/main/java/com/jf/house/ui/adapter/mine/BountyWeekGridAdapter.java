/*
 * Reports exactly three rows and binds nothing into them. The base class gets layout id 0 and no
 * data list.
 */
package com.jf.house.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.news.model.Placeholder;

public class BountyWeekGridAdapter extends BaseQuickAdapter<Placeholder,BaseViewHolder>{


    @Override
    public void convert(BaseViewHolder helper,  Placeholder item) {
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    protected BountyWeekGridAdapter() {
        super(0);
    }
}
