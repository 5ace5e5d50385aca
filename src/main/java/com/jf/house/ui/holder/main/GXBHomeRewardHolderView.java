/*
 * Renders one ConvenientBanner entry. createView inflates the item layout and binds its views onto
 * this object's fields, then UpdateUI fills them from a HomeMarqueeEntity, so createView must run
 * first on each instance.
 */
package com.jf.house.ui.holder.main;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jf.commonlibs.utils.NotNull;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.HomeMarqueeEntity;
import com.jess.arms.http.imageloader.glide.GlideArms;

public class GXBHomeRewardHolderView implements Holder<HomeMarqueeEntity> {

    @BindView(R.id.iv_pic)
    public ImageView ivPic;
    @BindView(R.id.tv_tel)
    public TextView tvTel;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.iv_qz)
    public ImageView ivQz;
    @BindView(R.id.tv_location)
    public TextView tvLocation;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.jf_gxb_home_user_item, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeMarqueeEntity data) {
        // The same image resource is loaded into ivQz for every item, on each update.
        GlideArms.with(context).load(R.mipmap.jf_qz).into(ivQz);
        tvTel.setText(data.nick_name);
        // The avatar is circle-cropped, and the default image is used both while loading and when
        // loading fails.
        GlideArms.with(context).load(data.avatar).placeholder(R.mipmap.jf_tx).error(R.mipmap.jf_tx).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivPic);
        // Province and city are joined with no separator, so "A" and "B" give "AB". If NotNull
        // rejects either one, the row is hidden instead of keeping text from an earlier item.
        if (NotNull.isNotNull(data.province) && NotNull.isNotNull(data.city)) {
            tvLocation.setText(data.province + data.city);
            tvLocation.setVisibility(View.VISIBLE);
        } else {
            tvLocation.setVisibility(View.GONE);
        }
        // describe is rendered as HTML, so any markup in it styles the amount text.
        tvMoney.setText(Html.fromHtml(data.describe));
    }
}
