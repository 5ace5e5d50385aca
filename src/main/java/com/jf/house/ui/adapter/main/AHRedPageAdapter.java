/*
 * Renders red-packet receive records through BaseQuickAdapter. Each row shows the receiver's
 * avatar, nickname, date and money amount. convert is called once per item and writes every view,
 * so a reused row holds no data from an earlier item.
 */
package com.jf.house.ui.adapter.main;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.commonlibs.utils.NotNull;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.WXTaskResponseEntity;

public class AHRedPageAdapter extends BaseQuickAdapter<WXTaskResponseEntity.ReceiveList,BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder helper, WXTaskResponseEntity.ReceiveList item) {
       // A null avatar shows jf_touxiang directly. If the load fails, jf_touxiang is shown instead.
       if (NotNull.isNotNull(item.avatar)){
           Glide.with(mContext).load(item.avatar).error(R.mipmap.jf_touxiang).into((ImageView) helper.getView(R.id.redpage_item_icon));
       } else {
           Glide.with(mContext).load(R.mipmap.jf_touxiang).into((ImageView) helper.getView(R.id.redpage_item_icon));
       }
       // Name, date and money are set as given on the item, with no formatting or null handling
       // here.
       helper.setText(R.id.redpage_item_name,item.nick_name);
       helper.setText(R.id.redpage_item_time,item.date);
       helper.setText(R.id.redpage_item_money,item.money);
    }

    /**
     * Protected, so only subclasses or classes in this package can create one. It passes 0 as the
     * layout id to BaseQuickAdapter.
     */
    protected AHRedPageAdapter() {
        super(0);
    }
}
