/*
 * Binds game entries into list rows showing an icon, name, reward amount and first description
 * line, and caps the visible row count. When an image url is present, the icon loads through
 * GlideArms with rounded corners; otherwise any pending load on the image view is cleared.
 */
package com.jf.house.ui.adapter.down;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.ScreenUtils;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;

import com.jess.arms.http.imageloader.glide.GlideArms;

import java.util.List;

public class AHFavoriteAdapter extends BaseQuickAdapter<GameInfoEntity, BaseViewHolder> {

    public AHFavoriteAdapter(int layoutResId, List<GameInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GameInfoEntity item) {
        if (NotNull.isNotNull(item.getImgurl())) {
            // A corner radius of 15 dp is converted to pixels for the current screen before
            // building the transform.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dipToPixels(mContext, 15)));
            GlideArms.with(mContext).load(item.getImgurl()).apply(options).into((ImageView) helper.getView(R.id.iv_icon));

        } else {
            // Clearing stops a recycled row from keeping the previous item's icon when this item
            // has no image url.
            GlideArms.with(mContext).clear((ImageView) helper.getView(R.id.iv_icon));
        }
        helper.setText(R.id.tv_app_name, item.getAdname());
        helper.setText(R.id.tv_app_money, item.getShowmoney());
        helper.setText(R.id.tv_desc, item.getFirst_des());
    }

    @Override
    public int getItemCount() {
        // Lists of up to 16 items show in full; from 17 items on, only the first 16 rows are
        // shown.
        if (mData.size() > 16) {
            return 16;
        }
        return mData.size();
    }

}
