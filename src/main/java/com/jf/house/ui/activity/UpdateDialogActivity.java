/*
 * Shows the version message from the update_info extra. On a button tap it installs the downloaded
 * package if it already matches the new version, and otherwise shows the update dialog to fetch
 * it. onCreate binds the views before reading the extra and wiring the button.
 */
package com.jf.house.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jf.commonlibs.http.UpdateInfoEntity;
import com.jf.gxb.R;
import com.jf.house.service.download.DownloadInfo;

import app.download.task.AppUpdateManager;

public class UpdateDialogActivity extends AppCompatActivity {

	@BindView(R.id.jf_dialog_update_info)
	public TextView jfDialogUpdateInfo;
	@BindView(R.id.jf_dialog_update_btn)
	public TextView jfDialogUpdateBtn;

	public UpdateInfoEntity updateInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_check_update_layout);
		ButterKnife.bind(this);

		updateInfo = (UpdateInfoEntity) getIntent().getSerializableExtra("update_info");
		jfDialogUpdateInfo.setText(updateInfo.ver_msg);
		jfDialogUpdateBtn.setOnClickListener(v -> startUpdate(updateInfo));
	}

	public final void startUpdate(UpdateInfoEntity updateInfoEntity) {
		AppUpdateManager updateManager = AppUpdateManager.getInstance();
		DownloadInfo downloadInfo = updateManager.buildDownloadInfo(updateInfoEntity);
		// ver must be a decimal integer; otherwise parseInt throws and no update starts.
		int version = Integer.parseInt(updateInfoEntity.ver);
		// If the file at the download path already matches this version, it is installed without
		// downloading again.
		if (updateManager.isArchiveCurrent(downloadInfo.path, version, this)) {
			AppUpdateManager.installApk(downloadInfo.path, this);
		} else {
			updateManager.showUpdateDialog(downloadInfo, this);
		}
	}


}
