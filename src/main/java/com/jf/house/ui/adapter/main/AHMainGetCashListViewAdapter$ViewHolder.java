/*
 * Holds the name, time, money and icon views of a cash list row as public fields, which
 * AHMainGetCashListViewAdapter$ViewHolder_ViewBinding assigns by id and later nulls.
 */
package com.jf.house.ui.adapter.main;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jf.gxb.R;

public class AHMainGetCashListViewAdapter$ViewHolder {
  @BindView(R.id.tv_name)
  public TextView tvName;

  @BindView(R.id.tv_time)
  public TextView tvTime;

  @BindView(R.id.tv_money)
  public TextView tvMoney;

  @BindView(R.id.iv_icon)
  public ImageView ivIcon;
}
