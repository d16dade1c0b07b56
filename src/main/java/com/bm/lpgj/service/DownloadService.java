/*
 * Downloads a file in the background with xUtils for each start request, and opens the system
 * installer when the request is marked as an APK. A caller starts the service with an Intent
 * carrying a DownloadUtil.DownloadInfo under the downloadInfo key, and requests without one stop
 * at once. Each request stops the service with its own startId, so an older transfer that finishes
 * does not stop the service while a newer request is still running.
 */
package com.bm.lpgj.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import com.bm.lpgj.util.DownloadUtil;
import com.bm.lpgj.util.IntentUtil;
import com.quarevex.util.MessageUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * 后台下载文件（检测更新时的新版本 APK）。下载完成后，apk 文件弹出安装界面，然后服务自己停止。
 */
public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service is only used through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null Intent or a missing extra leaves nothing to fetch, so this request ends here.
        if (intent == null || !intent.hasExtra(IntentUtil.IntentKey.downloadInfo)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final DownloadUtil.DownloadInfo downloadInfo =
                (DownloadUtil.DownloadInfo) intent.getSerializableExtra(IntentUtil.IntentKey.downloadInfo);

        MessageUtil.showToast(this, "正在后台下载...");
        RequestParams params = new RequestParams(downloadInfo.getUrl());
        // The save path comes from DownloadInfo, so the File passed to onSuccess is that path.
        params.setSaveFilePath(downloadInfo.getSaveFilePath());
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // Other file types are only saved, with no further action.
                if ("apk".equals(downloadInfo.getFileType())) {
                    installApk(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                MessageUtil.showToast(DownloadService.this, "下载失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the service stops in
                // every outcome.
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    /**
     * 打开安装界面
     */
    private void installApk(File file) {
        // FileProvider supplies a content Uri that the installer can read, and this authority must
        // match the provider declared in the manifest.
        Uri uri = FileProvider.getUriForFile(this, "com.bm.lpgj.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content Uri, and NEW_TASK is required to
        // start an Activity from a Service context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
