/*
 * Drives in-app updates. It turns server update info into a DownloadInfo with a local target path,
 * starts DownloadService with it, and shows a progress dialog fed by DownloadInfo events from
 * RXBus until the APK is installed. Helpers check whether a downloaded archive matches the
 * expected version and this app's package, and launch the system installer or an already installed
 * app. The only shared state is the CompositeDisposable holding the current dialog's bus
 * subscription, which each new dialog clears first. showUpdateDialog needs the DownloadInfo that
 * buildDownloadInfo produces.
 */
package app.download.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.jf.commonlibs.http.UpdateInfoEntity;
import com.jf.commonlibs.utils.CommonUtil;
import com.jf.commonlibs.utils.FileManager;
import com.jf.commonlibs.utils.NotNull;
import com.jf.commonlibs.utils.RXBus;
import com.jf.commonlibs.widgets.AppUpdateDialog;
import com.jf.gxb.R;
import com.jf.house.service.DownloadService;
import com.jf.house.service.download.DownloadInfo;
import com.jf.house.service.download.DownloadStatus;

import com.jess.arms.utils.ArmsUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.NumberFormat;

public class AppUpdateManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile AppUpdateManager instance;
    /**
     * Created lazily by the first dialog; holds the RXBus subscription of the latest dialog.
     */
    public CompositeDisposable disposables;

    public static AppUpdateManager getInstance() {
        if (instance == null) {
            synchronized (AppUpdateManager.class) {
                if (instance == null) {
                    instance = new AppUpdateManager();
                }
            }
        }
        return instance;
    }


    /**
     * 下载app信息.
     */
    public DownloadInfo buildDownloadInfo(UpdateInfoEntity updateInfoEntity) {
        // Returns null for a null entity or when NotNull.isNotNull rejects downurl, so callers
        // must check before starting a download.
        if (updateInfoEntity == null) {
            return null;
        }
        DownloadInfo info = null;
        if (NotNull.isNotNull(updateInfoEntity.downurl)) {
            final String downUrl;   //下载地址
            String fileName;    //名称
            //设置下载信息
            info = new DownloadInfo();
            downUrl = updateInfoEntity.downurl;
            info.url = downUrl;
            //文件总大小
            info.totalSize = updateInfoEntity.size;
            // Takes the text after the last slash as the file name, e.g. a/b/app.apk gives
            // app.apk; with no slash lastIndexOf is -1 and the whole URL is used.
            fileName = info.url.substring(info.url.lastIndexOf("/") + 1);
            String filePath = FileManager.getInstance().getFilePath(FileManager.DIRType.FILE, fileName);
            info.path = filePath;
        }
        return info;
    }

    public void showUpdateDialog(final DownloadInfo info, final Activity activity) {

        if (disposables != null) {
            // clear disposes the previous dialog's subscription but leaves the container reusable,
            // so an old dialog stops receiving progress.
            disposables.clear();
        }
        final NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        //启动更新
        Intent intent = new Intent(activity, DownloadService.class);
        intent.setAction("com.jf.gxb.APP_DOWNLOAD_ACTION");
        intent.putExtra("download_info", info);
        // The service starts before the finishing check below, so the download still runs even
        // when no dialog can be shown.
        activity.startService(intent);
        final AppUpdateDialog dialog = new AppUpdateDialog(activity);
        dialog.setOnClickListener(v -> {
            if (v.getId() == R.id.btn_install) {
                //立即安装
                dialog.dismiss();
                installApk(info.path, activity);
                // Ends the process right after handing the APK to the installer.
                System.exit(0);
            } else if (v.getId() == R.id.btn_not_install) {
                dialog.dismiss();
            }
        });

        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        dialog.show();
        // takeWhile is tested as each event arrives, so the subscription ends on the first event
        // after the activity starts finishing or is destroyed.
        Disposable disposable = RXBus.getInstance().toFlowable(DownloadInfo.class)
                .takeWhile(i -> !activity.isFinishing() && !activity.isDestroyed())
                .subscribe(i -> {
                    switch (DownloadStatus.fromValue(i.status)) {
                        case DOWNLOADING:
                            // Float division: 512 of 2048 bytes gives 25.0. Formatting to at most
                            // two decimals and parsing back with the same locale-aware instance
                            // rounds, so 99.996 becomes 100. The cap guards against downloaded
                            // exceeding totalSize.
                            float percent = (float) i.downloaded / i.totalSize * (float) 100;
                            String format = nf.format(percent);
                            float value = nf.parse(format).floatValue();
                            value = value > 100 ? 100 : value;
                            // The cast truncates, so 42.7 shows as 42.
                            int progress = (int) value;
                            dialog.setProgress(progress);
                            break;
                        case COMPLETE:
                            dialog.complete(true);
                            dialog.setProgress(100);
                            dialog.dismiss();
                            // Completion starts the install at once, without waiting for the
                            // install button.
                            installApk(info.path, activity);
                            break;
                        case ERROR:
                            dialog.error();
                            break;
                        default:
                            break;
                    }
                });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 判断安装包是否是最新的
     */
    public boolean isArchiveCurrent(String filePath, int serVersionCode, Activity activity) {
        // True only when the file exists, parses as an archive, has exactly the server's
        // versionCode and carries this app's package name; every other case gives false.
        boolean current = false;
        File mWillBeInstallFile = new File(filePath); //要安装的APK文件
        //判断安装文件已经存在
        if (mWillBeInstallFile.exists()) {
            PackageInfo info = activity.getPackageManager()
                    .getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                //比较版本code
                int localVersionCode = info.versionCode;
                if (localVersionCode == serVersionCode) {
                    //比较包名
                    String fileApkPackageName = info.packageName;
                    if (fileApkPackageName.equals(ArmsUtils.obtainAppComponentFromContext(activity).application().getApplicationContext().getPackageName())) {
                        current = true;
                    }
                }
            }
        }
        return current;
    }

    public static String getArchivePackageName(String apkFilePath, Activity mActivity) {
        // Null when the file cannot be parsed as a package archive.
        PackageInfo info = mActivity.getPackageManager()
                .getPackageArchiveInfo(apkFilePath,
                        PackageManager.GET_ACTIVITIES);
        // 这里返回的是包名
        return info == null ? null : info.packageName;
    }

    public static void installOrOpen(Context mContext, String filePath, String appPackageName) {
        if (CommonUtil.isInstall(mContext, appPackageName)) {
            CommonUtil.openOtherApk(mContext, appPackageName);
        } else {
            installApk(filePath, mContext);
        }
    }

    /**
     * 安装apk
     */
    public static void installApk(String filePath, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a non-Activity context, which installOrOpen may
        // pass.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = "com.jf.gxb.fileprovider";
            apkUri = FileProvider.getUriForFile(context, authority, new File(filePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
