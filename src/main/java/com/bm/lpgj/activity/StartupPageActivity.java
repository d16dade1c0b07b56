/*
 * Launch screen that gates entry to the app. It asks for storage, camera and coarse location
 * permissions, then creates the photo and download folders. On API 26 and later it waits for the
 * install-unknown-apps permission, then asks the server for the latest version code. A higher
 * server version shows an update dialog that can start DownloadService and close this screen;
 * otherwise enter() waits three seconds and opens the guide, login or gesture screen. Each stage
 * is started only from the callback of the stage before it, so the order of steps is fixed.
 */
package com.bm.lpgj.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.user.LoginActivity;
import com.bm.lpgj.activity.user.VerifyGestureActivity;
import com.bm.lpgj.bean.VersionCodeBean;
import com.bm.lpgj.service.DownloadService;
import com.bm.lpgj.util.DownloadUtil;
import com.bm.lpgj.util.FilePathConstant;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.HintDialog;
import com.quarevex.util.PermissionUtil;
import com.quarevex.util.Tools;
import com.quarevex.util.file.FileUtil;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页
 */

public class StartupPageActivity extends BaseActivityLuPu {

    //权限管理有关==start
    private final String PERMISSIONS[] = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    //权限管理有关==end

    HintDialog hintDialog;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_startup_page);

        setTitleBarGone();
    }

    @Override
    public void initData() {
        // The whole startup chain begins here; nothing further runs until the permission check
        // reports success.
        requestPermission();
    }

    /**
     * Reached from both the first check and the permission-request result, so the folders are
     * created only after the check reports success.
     */
    private void requestPermissionSucceed() {
        FileUtil.initPicDri(FilePathConstant.photoDir);
        FileUtil.initPicDri(FilePathConstant.downloadDir);

        // On API 25 or lower there is no per-app unknown-sources permission, so the flow goes
        // straight to the version check.
        if(Build.VERSION.SDK_INT>=26){
            setInstallPermission();
        }else {
            checkVersion();
        }

    }

    private void checkVersion() {
        // The device type goes in the query string, and isHeader is cleared on the shared
        // networkRequest object before this request.
        networkRequest.setURL(RequestUrl.SelectAPPEditionURL+"?Device=Android");
        networkRequest.isHeader = false;
        networkRequest.request(2, "获取版本号", null, false, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                VersionCodeBean bean = gson.fromJson(response, VersionCodeBean.class);
                if("true".equals(bean.getState())){
                    // Only the first entry of data is read, so the list must be non-empty, and the
                    // edition must be a plain integer or parseInt throws NumberFormatException.
                    int vercode= Integer.parseInt(bean.getData().get(0).getAPPEdition());
                    Log.i("ldd", "本地版本号："+ Tools.getVersionCode(mContext)+"，网络版本号："+vercode);
                    // Example: local code 12 and server code 13 show the dialog; an equal or lower
                    // server code goes straight to enter().
                    if(vercode>Tools.getVersionCode(mContext)){
                        //        版本提示
                        hintDialog = new HintDialog(mContext);
                        hintDialog.tvContent.setText("检测到新版本，是否更新？");
                        hintDialog.setOnCallback(new HintDialog.OnCallback() {

                            @Override
                            public void onCancel() {
                                super.onCancel();
                                // Cancelling closes the screen without entering the app when the
                                // compulsory flag equals "是"; any other value lets the user
                                // continue.
                                if("是".equals(bean.getData().get(0).getCompulsoryRenewal())){
                                    finishActivity();
                                }else {
                                    enter();
                                }

                            }

                            @Override
                            public void onConfirm() {
                                super.onConfirm();
                                // Only a URL containing "apk" starts a download; otherwise a toast
                                // is shown and the dialog stays open.
                                if(bean.getData().get(0).getURL().contains("apk")){
                                    DownloadUtil.DownloadInfo downloadInfo = new DownloadUtil.DownloadInfo();
                                    downloadInfo.setUrl(bean.getData().get(0).getURL());
                                    String name = FilePathConstant.downloadDir + "lpgj.apk";
                                    downloadInfo.setSaveFilePath(name);
                                    downloadInfo.setFileType("apk");

                                    // Any earlier lpgj.apk at the same path is deleted first, so
                                    // the service writes to an empty path.
                                    FileUtil.deleteFile(name);
                                    Intent download = new Intent(mContext, DownloadService.class);
                                    download.putExtra(IntentUtil.IntentKey.downloadInfo, downloadInfo);
                                    startService(download);

                                    hintDialog.dismiss();
                                    // The screen is closed rather than routed onward, and the
                                    // download service is left running without this activity.
                                    finishActivity();

                                }else {
                                    showToast("下载链接不是APK链接");
                                }
                            }
                        });
                        hintDialog.show();
                    }else {
                        enter();
                    }

                }else {
                    // A failed version query does not block startup: the server message is shown
                    // and the normal entry path continues.
                    showToast(bean.getMsg());
                    enter();
                }
            }
        });
    }

    private void enter() {
        // The delay runs on the Timer's own thread, so the three-second splash is kept even when
        // the version check answers at once.
        new Timer().schedule(new TimerTask(){
            public void run() {
                // A version code above the one stored by SharedUtil opens the guide. For example,
                // current 5 against stored 4 opens the guide, and 5 against 5 falls through to the
                // login checks.
                if (Tools.getVersionCode(mContext)>SharedUtil.getLastVersionCode()){
                    startActivity(GuideActivity.class);
                }else {
                    // Without a stored user id, or with a user id but no gesture lock, the user
                    // goes to login; only when both are present is the gesture check shown.
                    if(TextUtils.isEmpty(SharedUtil.getUserId())){
                        startActivity(LoginActivity.class);
                    }else if(TextUtils.isEmpty(SharedUtil.getGestureLock())){
                        startActivity(LoginActivity.class);
                    }else {
                        startActivity(VerifyGestureActivity.class);
                    }
                }

                // Runs after each of the three routes, so this screen is closed whichever page
                // opens.
                finishActivity();
            }

        }, 3000);
    }


    //权限管理有关==start

    private void requestPermission() {
        //检测是否需要显示权限对话框
        PermissionUtil.checkMorePermissions(mContext, PERMISSIONS, new PermissionUtil.PermissionCheckCallBack() {
            @Override
            public void onSucceed() {
                Log.i("ldd","==检测权限==成功===");
                requestPermissionSucceed();
            }

            @Override
            public void onReject(String... rejectPers) {
                // Both kinds of rejection re-request only the denied permissions under request
                // code 111, which onRequestPermissionsResult below handles.
                PermissionUtil.checkAndRequestMorePermissions(mContext, rejectPers, 111);
            }

            @Override
            public void onRejectAndNoAsk(String... rejectPers) {
                PermissionUtil.checkAndRequestMorePermissions(mContext, rejectPers, 111);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here.
        if (requestCode == 111) {
            PermissionUtil.onRequestMorePermissionsResult(mContext, permissions, new PermissionUtil.PermissionCheckCallBack() {
                @Override
                public void onSucceed() {
                    Log.i("ldd", "==申请返回==成功===");
                    requestPermissionSucceed();
                }

                @Override
                public void onReject(String... rejectPers) {
                    //显示去设置的dialog
                    PermissionUtil.judgeNameShowToSettingDialog(mContext, rejectPers, true);
                }

                @Override
                public void onRejectAndNoAsk(String... rejectPers) {
                    // A refusal here, with or without the don't-ask flag, passes the denied names
                    // to the settings dialog instead of asking again.
                    PermissionUtil.judgeNameShowToSettingDialog(mContext, rejectPers, true);
                }
            });
        }
    }
    //权限管理有关==end
    //未知来源权限
    int INSTALL_PERMISS_CODE = 10101;

    /**
     * Public and called again from onActivityResult, so it runs once at startup and again each
     * time the user returns from the settings page.
     */
    public  void setInstallPermission(){
        if (Build.VERSION.SDK_INT >= 26) {
            //先获取是否有安装未知来源应用的权限
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            // The dialog cannot be cancelled and has only a settings button, so the version check
            // does not run until the permission is granted.
            if (!haveInstallPermission) {//没有权限
            //弹框提示用户去设置中开启
                new AlertDialog.Builder(mContext)
                    .setCancelable(false).setTitle("安装\"" + getString(R.string.app_name) + "\"需要打开未知来源权限，请去设置中开启权限")
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startInstallPermissionSettingActivity();
                        }
                    }).show();
            } else {//有权限
           //直接放行
                checkVersion();
            }
        }
    }

// 开启安装未知来源权限
   private void startInstallPermissionSettingActivity() {
        // The package URI opens the settings screen directly on this app's entry.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 222 re-runs the whole permission check.
        if (requestCode == 222) {
            requestPermission();
        }
        // Returning from the unknown-sources settings checks the permission again; if it is still
        // missing, the same dialog is shown once more.
        if (requestCode == INSTALL_PERMISS_CODE) {
            setInstallPermission();
        }
    }
}
