/*
 * Profile fragment that shows the user's name, masked phone, three performance figures and a
 * grouped menu, and handles logout and checking for an app update. initView and initData are
 * empty. All setup happens lazily in setUserVisibleHint the first time the fragment becomes
 * visible, and a null llUserInfo marks that setup has not run yet. After that, each later visible
 * event only refreshes the figures through yeJi. Menu taps reach a single callback that switches
 * on the item's display name. logout and checkVersion each send a request through the shared
 * networkRequest and act only when its state field is "true".
 */
package com.bm.lpgj.fragment.mainframe;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.activity.WebViewActivity;
import com.bm.lpgj.activity.my.personal.PersonalInfoActivity;
import com.bm.lpgj.activity.my.personal.ZhiJiHistoryActivity;
import com.bm.lpgj.activity.my.setting.UpdateGesturePasswordActivity;
import com.bm.lpgj.activity.my.setting.UpdatePasswordActivity;
import com.bm.lpgj.activity.my.yeji.RenGouOrderActivity;
import com.bm.lpgj.activity.my.yeji.YeJiFenXiActivity;
import com.bm.lpgj.activity.user.LoginActivity;
import com.bm.lpgj.activity.user.VerifyGestureActivity;
import com.bm.lpgj.adapter.my.MyMenuChildAdapter;
import com.bm.lpgj.adapter.my.MyMenuGroupAdapter;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.MyMenuBean;
import com.bm.lpgj.bean.MyYeJiBean;
import com.bm.lpgj.bean.VersionCodeBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.service.DownloadService;
import com.bm.lpgj.util.DownloadUtil;
import com.bm.lpgj.util.FilePathConstant;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.HintDialog;
import com.quarevex.util.Tools;
import com.quarevex.util.file.FileUtil;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.CircleImageView;
import com.quarevex.view.ListViewFullHeight;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragmentLuPu {

    private LinearLayout llUserInfo;
    private CircleImageView ivUserIcon;
    private TextView tvUserName;
    private TextView tvUserPhone;
    private LinearLayout llGuiMo;
    private TextView tvGuiMo;
    private LinearLayout llBiaoGui;
    private TextView tvBiaoGui;
    private LinearLayout llOrder;
    private TextView tvOrder;
    private ListViewFullHeight lvMenuList;
    private Button btnLogout;

    private MyMenuGroupAdapter adapter;
    /**
     * Holds the three menu groups that initMenuData appends; the group adapter reads this list.
     */
    private List listGroup = new ArrayList<>();
    /**
     * Kept as a field so the update dialog's own callbacks can dismiss it; a new dialog is
     * assigned on each check that finds a newer version.
     */
    HintDialog hintDialog;


    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_my);
    }

    private void assignViews() {
        llUserInfo = (LinearLayout) getView().findViewById(R.id.ll_my_UserInfo);
        ivUserIcon = (CircleImageView) getView().findViewById(R.id.iv_my_user_icon);
        tvUserName = (TextView) getView().findViewById(R.id.tv_my_user_name);
        tvUserPhone = (TextView) getView().findViewById(R.id.tv_my_user_phone);
        llGuiMo = (LinearLayout) getView().findViewById(R.id.ll_my_GuiMo);
        tvGuiMo = (TextView) getView().findViewById(R.id.tv_my_GuiMo);
        llBiaoGui = (LinearLayout) getView().findViewById(R.id.ll_my_BiaoGui);
        tvBiaoGui = (TextView) getView().findViewById(R.id.tv_my_BiaoGui);
        llOrder = (LinearLayout) getView().findViewById(R.id.ll_my_order);
        tvOrder = (TextView) getView().findViewById(R.id.tv_my_order);
        lvMenuList = (ListViewFullHeight) getView().findViewById(R.id.lv_my_menu_list);
        btnLogout = (Button) getView().findViewById(R.id.btn_my_logout);

        // A new confirmation dialog is built on each tap; only confirm calls logout, while cancel
        // just dismisses.
        btnLogout.setOnClickListener(view -> {
            HintDialog dialog = new HintDialog(mContext);
            dialog.tvContent.setText("\u662f\u5426\u9000\u51fa\u767b\u5f55\uff1f");
            dialog.setOnCallback(new HintDialog.OnCallback() {

                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    logout();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        });

    }

    /**
     * Setup runs here instead of in initView or initData. llUserInfo is the first view bound, so a
     * null value means assignViews has not run. initMenuData sits only in that branch because it
     * appends to listGroup, and calling it again would duplicate the menu groups.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (llUserInfo == null) {
                assignViews();
                initMenuData();
                yeJi();
            } else {
                yeJi();
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Builds three groups, each with its own MyMenuChildAdapter over its item list, then attaches
     * one group adapter to the list view. The update item also carries "V" plus the app's version
     * name as a second text, e.g. version name 1.2.0 shows V1.2.0.
     */
    private void initMenuData() {
        MyMenuBean bean1 = new MyMenuBean();
        bean1.setName("\u4e2a\u4eba\u4fe1\u606f");
        List list1 = new ArrayList<>();
        MyMenuBean menu1 = new MyMenuBean("\u4e2a\u4eba\u4fe1\u606f", R.mipmap.hetong);
        MyMenuBean menu2 = new MyMenuBean("\u804c\u7ea7\u53d8\u52a8\u5386\u53f2", R.mipmap.bdls);
        list1.add(menu1);
        list1.add(menu2);
        bean1.setChildAdapter(new MyMenuChildAdapter(mContext, list1));

        MyMenuBean bean2 = new MyMenuBean();
        bean2.setName("\u6211\u7684\u4e1a\u7ee9");
        List list2 = new ArrayList<>();
        MyMenuBean menu21 = new MyMenuBean("\u4e1a\u7ee9\u5206\u6790", R.mipmap.fx);
        MyMenuBean menu22 = new MyMenuBean("\u8ba4\u8d2d\u8ba2\u5355", R.mipmap.rgdd);
        list2.add(menu21);
        list2.add(menu22);
        bean2.setChildAdapter(new MyMenuChildAdapter(mContext, list2));

        MyMenuBean bean3 = new MyMenuBean();
        bean3.setName("\u8bbe\u7f6e");
        List list3 = new ArrayList<>();
        MyMenuBean menu31 = new MyMenuBean("\u4fee\u6539\u5bc6\u7801", R.mipmap.xgmm);
        MyMenuBean menu32 = new MyMenuBean("\u4fee\u6539\u624b\u52bf\u5bc6\u7801", R.mipmap.ssmm);
        MyMenuBean menu33 = new MyMenuBean("\u9690\u79c1\u58f0\u660e", R.mipmap.yssm);
        MyMenuBean menu34 = new MyMenuBean("\u68c0\u6d4b\u66f4\u65b0", "V" + Tools.getVersionName(mContext), R.mipmap.jian_ce_version);
        list3.add(menu31);
        list3.add(menu32);
        list3.add(menu33);
        list3.add(menu34);
        bean3.setChildAdapter(new MyMenuChildAdapter(mContext, list3));

        listGroup.add(bean1);
        listGroup.add(bean2);
        listGroup.add(bean3);

        adapter = new MyMenuGroupAdapter(mContext, listGroup);
        lvMenuList.setAdapter(adapter);
        adapter.setOnCallback(new MyMenuGroupAdapter.OnCallback() {

            @Override
            public void onItemClick(String name) {
                super.onItemClick(name);
                // Matching is on the display name, so each case literal must equal the name given
                // to the matching MyMenuBean in initMenuData. Changing a name in one place only
                // makes that tap do nothing, since the switch has no default.
                switch (name) {
                    case "\u4e2a\u4eba\u4fe1\u606f":
                        startActivity(PersonalInfoActivity.class);
                        break;
                    case "\u804c\u7ea7\u53d8\u52a8\u5386\u53f2":
                        startActivity(ZhiJiHistoryActivity.class);
                        break;
                    case "\u4e1a\u7ee9\u5206\u6790":
                        startActivity(YeJiFenXiActivity.class);
                        break;
                    case "\u8ba4\u8d2d\u8ba2\u5355":
                        startActivity(RenGouOrderActivity.class);
                        break;
                    case "\u4fee\u6539\u5bc6\u7801":
                        startActivity(UpdatePasswordActivity.class);
                        break;
                    case "\u4fee\u6539\u624b\u52bf\u5bc6\u7801":
                        startActivity(UpdateGesturePasswordActivity.class);
                        break;
                    case "\u9690\u79c1\u58f0\u660e":
                        // The privacy statement is a bundled asset page loaded into
                        // WebViewActivity, with a title passed alongside the "url" extra.
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", "file:///android_asset/yssm.html");
                        intent.putExtra("title", "\u9690\u79c1\u58f0\u660e");
                        startActivity(intent);
                        break;
                    case "\u68c0\u6d4b\u66f4\u65b0":
                        checkVersion();
                        break;
                }
            }

        });
    }

    /**
     * networkRequest is shared by this fragment's requests; isHeader is set to false on it before
     * the sign-out call is sent.
     */
    final void logout() {
        networkRequest.setURL(RequestUrl.CeShiSignOut + "?Userid=" + SharedUtil.getUserId());
        networkRequest.isHeader = false;
        networkRequest.request(2, "\u9000\u51fa\u767b\u5f55", btnLogout, true, new NetworkRequestUtil.OnCallback() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseBean bean = gson.fromJson(result, BaseBean.class);
                if ("true".equals(bean.getState())) {
                    // With no stored gesture lock the user goes back to password login. With one,
                    // the user id is cleared and the gesture check screen opens instead. In both
                    // cases the main frame activity is then finished through its static instance.
                    if (TextUtils.isEmpty(SharedUtil.getGestureLock())) {
                        startActivity(LoginActivity.class);
                    } else {
                        SharedUtil.setUserId("");
                        startActivity(VerifyGestureActivity.class);
                    }
                    MainFrameActivity.instance.finish();
                } else {
                    showToast(bean.getMsg());
                }
            }

        });
    }

    /**
     * Name and phone come from SharedUtil and are set before the request, so they show even if the
     * request fails; the phone is passed through Tools.hidePhone first.
     */
    private void yeJi() {
        tvUserName.setText(SharedUtil.getUserName());
        tvUserPhone.setText(Tools.hidePhone(SharedUtil.getUserPhone()));

        networkRequest.setURL(RequestUrl.QueryUserPerInfo);
        networkRequest.request(1, "\u6211\u7684-\u4e1a\u7ee9\u4fe1\u606f", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyYeJiBean bean = gson.fromJson(result, MyYeJiBean.class);
                if ("true".equals(bean.getState())) {
                    // Only the first data element is read, and the three values are set directly
                    // as the text.
                    tvGuiMo.setText(bean.getData().get(0).getNewScale());
                    tvBiaoGui.setText(bean.getData().get(0).getStandScale());
                    tvOrder.setText(bean.getData().get(0).getBookingCount());
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Asks the server for the Android release record and compares its APPEdition, parsed as an
     * int, with the installed version code. It then either offers the update in a dialog or toasts
     * that the app is already current.
     */
    private void checkVersion() {
        networkRequest.setURL(RequestUrl.SelectAPPEditionURL + "?Device=Android");
        networkRequest.request(2, "\u83b7\u53d6\u7248\u672c\u53f7", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                VersionCodeBean bean = gson.fromJson(result, VersionCodeBean.class);
                if ("true".equals(bean.getState())) {
                    //服务器返回的新版本号
                    int newVersionCode = Integer.parseInt(bean.getData().get(0).getAPPEdition());
                    Log.i("lpgj", "\u672c\u5730\u7248\u672c\u53f7\uff1a" + Tools.getVersionCode(mContext) + "\uff0c\u7f51\u7edc\u7248\u672c\u53f7\uff1a" + newVersionCode);
                    //判断版本号，如果网络版本号大于本地版本号，则允许更新
                    if (newVersionCode > Tools.getVersionCode(mContext)) {
                        // Only a strictly greater server code opens the dialog: server 12 against
                        // local 11 reaches this line, while 11 against 11 falls through to the
                        // up-to-date toast.
                        hintDialog = new HintDialog(mContext);
                        hintDialog.tvContent.setText("\u68c0\u6d4b\u5230\u65b0\u7248\u672c\uff0c\u662f\u5426\u66f4\u65b0\uff1f");
                        hintDialog.setOnCallback(new HintDialog.OnCallback() {

                            @Override
                            public void onCancel() {
                                super.onCancel();
                                if ("\u662f".equals(bean.getData().get(0).getCompulsoryRenewal())) {
                                    //强制升级时不做额外处理
                                }
                                hintDialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                super.onConfirm();
                                // The download starts only when the URL contains "apk"; otherwise
                                // a toast is shown and the dialog stays open, since dismiss is
                                // called only in the download branch.
                                if (bean.getData().get(0).getURL().contains("apk")) {
                                    DownloadUtil.DownloadInfo downloadInfo = new DownloadUtil.DownloadInfo();
                                    downloadInfo.setUrl(bean.getData().get(0).getURL());
                                    String path = FilePathConstant.downloadDir + "lpgj.apk";
                                    downloadInfo.setSaveFilePath(path);
                                    downloadInfo.setFileType("apk");
                                    // Deletes any file left at the fixed save path, downloadDir
                                    // plus "lpgj.apk", before DownloadService is started with the
                                    // new DownloadInfo in the intent.
                                    FileUtil.deleteFile(path);
                                    Intent intent = new Intent(mContext, DownloadService.class);
                                    intent.putExtra(IntentUtil.IntentKey.downloadInfo, downloadInfo);
                                    mContext.startService(intent);
                                    hintDialog.dismiss();
                                } else {
                                    showToast("\u4e0b\u8f7d\u94fe\u63a5\u4e0d\u662fAPK\u94fe\u63a5");
                                }
                            }

                        });
                        hintDialog.show();
                    } else {
                        //本地版本号不低于网络版本号
                        showToast("\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c");
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

}
