/*
 * Shows a non-cancellable dialog that tracks an app update download and then offers install or
 * decline buttons. The caller sets the click listener first, then shows the dialog, which inflates
 * the layout in onCreate. During the download it sets the maximum and the progress, and ends with
 * complete or error, which reveal the button row. Every view field stays null until onCreate has
 * run, so the update methods only work after the dialog is shown.
 */
package com.jf.commonlibs.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jf.commonlibs.R;

/**
 *
 * APP在线更新提示对话框
 */

public class AppUpdateDialog extends Dialog {

	public TextView mTvTitle, tvProgress, mTvContent;
	public ProgressBar mPg;

	public RelativeLayout rlUpdateHandler;
	public Button btnInstall,btnNotInstall;
	public View.OnClickListener onClickListener;


	public AppUpdateDialog(Context context) {
		super(context, R.style.dialogCus);
		// The back key and outside touches cannot dismiss the dialog, so the buttons are the only
		// way out.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_app_update, null);
		setContentView(contentView);
		initView(contentView);
	}


	private void initView(View contentView){
		mTvTitle = (TextView) contentView.findViewById(R.id.tv_update_title);
		mTvContent = (TextView) contentView.findViewById(R.id.tv_update_content);
		mPg = (ProgressBar) contentView.findViewById(R.id.pg_update);
		tvProgress = (TextView) contentView.findViewById(R.id.tv_progress);

		btnInstall = (Button)contentView.findViewById(R.id.btn_install);
		btnNotInstall = (Button)contentView.findViewById(R.id.btn_not_install);
		rlUpdateHandler = (RelativeLayout)contentView.findViewById(R.id.rl_update_handler);

		// The listener is bound once, here; calling setOnClickListener after the dialog is created
		// does not reach these buttons, and a null listener leaves them without a handler.
		btnInstall.setOnClickListener(onClickListener);
		btnNotInstall.setOnClickListener(onClickListener);

	}

	/**
	 * 设置进度条进行状态
	 * @param progress
	 */
	public void setProgress(int progress) {
		// mPg is null before onCreate, so calling this before show throws a NullPointerException.
		mPg.setProgress(progress);
		// The label prints the raw value, so it reads as a percentage only when the maximum is
		// 100; with setMaxProgress(200) and progress 100 it shows "100%" on a half-full bar.
		tvProgress.setText(progress+"%");
	}

	/**
	 * 完成
	 */
	public void complete(boolean isNotForce){
		mTvTitle.setText("APP更新完成");
		rlUpdateHandler.setVisibility(View.VISIBLE);
		// A forced update leaves only the install button; an optional one keeps the decline button.
		if (!isNotForce){
			btnNotInstall.setVisibility(View.GONE);
		}
	}

	/**
	 * 更新失败
	 */
	public void error(){
		mTvTitle.setText("APP更新错误");
		rlUpdateHandler.setVisibility(View.VISIBLE);
		// After an error only the relabelled install button remains, and its click still goes to
		// the shared onClickListener.
		btnNotInstall.setVisibility(View.GONE);
		btnInstall.setText("确定");
	}
	/**
	 * 设置进度条最大值
	 * @param progress
	 */
	public void setMaxProgress(int progress) {
		mPg.setMax(progress);
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public int getMax() {
		return mPg.getMax();
	}

	public void setUpdateContent(String updateContent) {
		mTvContent.setText(updateContent);
	}


}
