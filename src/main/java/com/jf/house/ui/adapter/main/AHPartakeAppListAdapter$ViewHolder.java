/*
 * Holds the five views of a partake-app row: a count, an icon, a name, a description and a button,
 * filled by its ViewBinding counterpart.
 */
package com.jf.house.ui.adapter.main;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jf.gxb.R;

public class AHPartakeAppListAdapter$ViewHolder {
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_btn)
    public TextView tvBtn;
}
