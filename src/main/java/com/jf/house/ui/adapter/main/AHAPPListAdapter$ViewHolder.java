/*
 * Holds the five views of an app list row as public fields.
 * AHAPPListAdapter$ViewHolder_ViewBinding assigns each one by id and sets them back to null in
 * unbind.
 */
package com.jf.house.ui.adapter.main;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jf.gxb.R;

public class AHAPPListAdapter$ViewHolder {

    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_label)
    public TextView tvLabel;
    @BindView(R.id.tv_app_name)
    public TextView tvAppName;
    @BindView(R.id.tv_app_money)
    public TextView tvAppMoney;
    @BindView(R.id.tv_app_desc)
    public TextView tvAppDesc;

}
