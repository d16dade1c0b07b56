/*
 * Lets the user attach a file to an account by picking an attachment type from a server-supplied
 * list, taking or choosing a photo once storage and camera permissions are granted, and uploading
 * it. Tapping tvType starts the type flow and tapping tvPath starts the photo flow. Their results
 * land in AttachingTypeId and in tvPath's text. submit reads both, together with the account id
 * from the launching intent. The photo dialog is created in initData, so it must exist before any
 * permission check succeeds, and an upload whose state is "true" closes the screen.
 */
package com.bm.lpgj.activity.client.fujian;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.CommonRequestUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.PullDownDataDialog;
import com.quarevex.util.PermissionUtil;
import com.quarevex.util.file.FileUtil;
import com.quarevex.util.file.PhotoUtil;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.SelectPhotoDialog;

import java.io.File;
import java.util.List;
import java.util.Stack;

/**
 * 新建附件
 */
public class AddFuJianActivity extends BaseActivityLuPu {

    /**
     * Both permissions must be granted before the photo dialog opens. Any that are missing are
     * requested together under request code 111.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    protected PullDownDataDialog dialogType;

    /**
     * Server id of the chosen type, sent as AttachingType. It is set only from the type dialog's
     * callback, while the submit check looks only at tvType's text.
     */
    protected String AttachingTypeId;

    protected TextView tvType,tvPath;

    protected Button btnSubmit;

    private Button btnReset;

    private SelectPhotoDialog selectPhotoDialog;


    private void assignViews() {
        tvType = (TextView) findViewById(R.id.tv_add_fu_jian_type);
        tvPath = (TextView) findViewById(R.id.tv_add_fu_jian_path);

        btnReset = (Button) findViewById(R.id.btn_add_fu_jian_reset);
        btnSubmit = (Button) findViewById(R.id.btn_add_fu_jian_submit);

        tvType.setOnClickListener(view -> selectAttachmentType());

        tvPath.setOnClickListener(view -> requestPermission());

        // Only the visible text is cleared. AttachingTypeId and the cached type dialog stay, and
        // the empty type text forces a new pick, which sets the id again, before submit passes its
        // check.
        btnReset.setOnClickListener(view -> {
            tvType.setText("");
            tvPath.setText("");
        });

        // The type is checked before the path, so with both empty only the type hint is shown.
        btnSubmit.setOnClickListener(view -> {
            if (TextUtils.isEmpty(tvType.getText().toString().trim())) {
                showToast(tvType.getHint());
            } else if (TextUtils.isEmpty(tvPath.getText().toString().trim())) {
                showToast(tvPath.getHint());
            } else {
                submit();
            }
        });
    }

    /**
     * 选择附件类型
     */
    protected void selectAttachmentType() {
        // The type list is fetched once. After the first success the dialog is kept and shown
        // again without a new request. Until a success arrives, dialogType stays null and each tap
        // requests again.
        if (dialogType == null) {
            CommonRequestUtil.getAttachingType(mContext, new CommonRequestUtil.OnCallback() {
                @Override
                public void onSuccess(List data) {
                    super.onSuccess(data);
                    dialogType = new PullDownDataDialog(mContext);
                    dialogType.setData(tvType.getHint().toString(), data);
                    dialogType.show();
                    dialogType.setOnCallback(new PullDownDataDialog.OnCallback() {
                        @Override
                        public void onResult(CommonRequestUtil.ListData value, int status) {
                            super.onResult(value, status);
                            // Each pick overwrites both the id that is sent and the label that is
                            // checked, keeping them in step.
                            AttachingTypeId = value.getId();
                            tvType.setText(value.getContent());
                        }
                    });
                }
            });
        } else {
            dialogType.show();
        }
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_add_fu_jian);
        setTitleBarTitle("新建附件");
        assignViews();
    }

    @Override
    public void initData() {
        selectPhotoDialog = new SelectPhotoDialog(mContext);
        selectPhotoDialog.setOnCallback(new SelectPhotoDialog.OnCallback() {
            @Override
            public void onSkipCamera() {
                super.onSkipCamera();
                PhotoUtil.toCamera(mContext);
            }

            @Override
            public void onSkipAlbum() {
                super.onSkipAlbum();
                PhotoUtil.toGallery(mContext);
            }
        });
    }

    /**
     * 上传附件
     */
    protected void submit() {
        // The upload carries the account id passed in by FuJianActivity, the stored user id, the
        // type id and the photo. The photo is sent as a File built from tvPath's text, which holds
        // the local path set in onActivityResult.
        networkRequest.setURL(RequestUrl.PostFiles);
        networkRequest.putParams("Accountid", getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        networkRequest.putParams("Userid", SharedUtil.getUserId());
        networkRequest.putParams("AttachingType", AttachingTypeId);
        File file = new File(tvPath.getText().toString());
        networkRequest.putParams("file", file);
        networkRequest.request(2, "上传附件", btnSubmit, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseBean bean = gson.fromJson(result, BaseBean.class);
                showToast(bean.getMsg());
                // Only the exact string "true" closes the screen; any other state only shows the
                // server message. FuJianActivity reloads page 1 in onResume, so the new attachment
                // is fetched on return.
                if ("true".equals(bean.getState())) {
                    finish();
                }
            }
        });
    }

    private void requestPermissionSucceed() {
        selectPhotoDialog.show();
    }

    /**
     * If both permissions are granted, the photo dialog opens at once. Otherwise the missing ones
     * are requested and the answer arrives in onRequestPermissionsResult. Both kinds of rejection
     * are handled the same way.
     */
    private void requestPermission() {
        PermissionUtil.checkMorePermissions(mContext, PERMISSIONS, new PermissionUtil.PermissionCheckCallBack() {
            @Override
            public void onSucceed() {
                Log.i("ldd", "==检测权限==成功===");
                requestPermissionSucceed();
            }

            @Override
            public void onReject(String... failPermissions) {
                PermissionUtil.checkAndRequestMorePermissions(mContext, failPermissions, 111);
            }

            @Override
            public void onRejectAndNoAsk(String... failPermissions) {
                PermissionUtil.checkAndRequestMorePermissions(mContext, failPermissions, 111);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the 111 request started in requestPermission is handled. A refusal at this point
        // leads to the settings dialog rather than a second request.
        if (requestCode == 111) {
            PermissionUtil.onRequestMorePermissionsResult(mContext, permissions, new PermissionUtil.PermissionCheckCallBack() {
                @Override
                public void onSucceed() {
                    Log.i("ldd", "==申请返回==成功===");
                    requestPermissionSucceed();
                }

                @Override
                public void onReject(String... failPermissions) {
                    PermissionUtil.judgeNameShowToSettingDialog(mContext, failPermissions, false);
                }

                @Override
                public void onRejectAndNoAsk(String... failPermissions) {
                    PermissionUtil.judgeNameShowToSettingDialog(mContext, failPermissions, false);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs before the switch below, and tvPath keeps its current text for code 222.
        if (requestCode == 222) {
            requestPermission();
        }
        // Any request code other than 100 or 200, or a result that is not RESULT_OK, keeps the
        // path already shown in tvPath.
        String path = tvPath.getText().toString();
        switch (requestCode) {
            //相机
            case 100:
                // Camera result: the path is taken from the static PhotoUtil.photoCameraPath
                // rather than from the intent, and the gallery is then told about the new file.
                if (resultCode == RESULT_OK) {
                    path = PhotoUtil.photoCameraPath;
                    FileUtil.notificationGallery(mContext, path);
                }
                break;
            //相册
            case 200:
                if (resultCode == RESULT_OK) {
                    // Album result: the path is resolved from the returned intent.
                    path = PhotoUtil.getGalleryPhotoPath(mContext, data);
                }
                break;
            default:
                break;
        }
        tvPath.setText(path);
    }

    /**
     * Returns the first activity in stack whose runtime class equals cls exactly, so subclasses do
     * not match. It returns null for an empty stack or when nothing matches. The cast is
     * unchecked, so a T that does not fit cls fails with ClassCastException where the result is
     * used.
     */
    public <T extends Activity> T getActivity(Stack<Activity> stack, Class<?> cls) {
        for (Activity activity : stack) {
            if (activity.getClass().equals(cls)) {
                return (T) activity;
            }
        }
        return null;
    }
}
