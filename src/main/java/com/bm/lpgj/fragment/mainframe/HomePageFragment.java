/*
 * Home screen fragment that shows the signed-in user's name, four reminder counts, a target figure
 * and an information list, and reports where the device is. setLayout picks the layout and
 * initView binds views through assignViews. initData uses those views, so initView must run first;
 * initData wires click handlers, makes the first getData call and starts location. getData reloads
 * everything from the home-page endpoint and runs again on every onResume and whenever the
 * fragment becomes visible, so the counts stay current after the user returns from a detail
 * screen. The location callback passes a joined province, city and district string to Coordinate,
 * which sends it with the user id; onDestroy stops and releases the location client.
 */
package com.bm.lpgj.fragment.mainframe;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.WebViewActivity;
import com.bm.lpgj.activity.homepage.InformationActivity;
import com.bm.lpgj.activity.homepage.ToDoListActivity;
import com.bm.lpgj.activity.homepage.message.MessageListActivity;
import com.bm.lpgj.activity.my.yeji.YeJiFenXiActivity;
import com.bm.lpgj.adapter.homepage.XinXiPiLuAdapter;
import com.bm.lpgj.bean.homepage.HomePageBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.LocationUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.CircleImageView;
import com.quarevex.view.ListViewFullHeight;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragmentLuPu {

    private LinearLayout llMain;
    private LinearLayout llUserInfo;
    private CircleImageView ivUserIcon;
    private TextView tvUserName;
    private LinearLayout llDaiBanShiXiang;
    private LinearLayout llJiaoYiLei;
    private LinearLayout llFuWuLei;
    private LinearLayout llYeWuLei;
    private LinearLayout llYuYueLei;
    private LinearLayout llBiaoGui;
    private TextView tvJiaoYiLei;
    private TextView tvFuWuLei;
    private TextView tvYeWuLei;
    private TextView tvYuYueLei;
    private TextView tvBiaoGui;
    private LinearLayout llXinXiPiLu;
    private ListViewFullHeight lvXinXiPiLuList;
    private XinXiPiLuAdapter adapterXinXiPiLu;
    /**
     * Backing list handed to adapterXinXiPiLu in initData; getData clears and refills this same
     * instance, so the adapter must keep this reference rather than be given a new list.
     */
    private List listXinXiPiLu = new ArrayList<>();

    /**
     * 高德地图：定位
     */
    public AMapLocationClient mLocationClient = null;

    private LinearLayout ll_info;
    private LinearLayout ll_rili;

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fg_homepage);
    }

    /**
     * Looks up every view from the fragment's root view, so it only works once the view hierarchy
     * exists; every other method in the class reads the fields set here.
     */
    private void assignViews() {
        llMain = (LinearLayout) getView().findViewById(R.id.ll_homepage_main);
        llUserInfo = (LinearLayout) getView().findViewById(R.id.ll_homepage_UserInfo);
        ivUserIcon = (CircleImageView) getView().findViewById(R.id.iv_homepage_user_icon);
        tvUserName = (TextView) getView().findViewById(R.id.tv_homepage_user_name);
        llDaiBanShiXiang = (LinearLayout) getView().findViewById(R.id.ll_homepage_DaiBanShiXiang);
        llJiaoYiLei = (LinearLayout) getView().findViewById(R.id.ll_homepage_JiaoYiLei);
        llFuWuLei = (LinearLayout) getView().findViewById(R.id.ll_homepage_FuWuLei);
        llYeWuLei = (LinearLayout) getView().findViewById(R.id.ll_homepage_YeWuLei);
        llYuYueLei = (LinearLayout) getView().findViewById(R.id.ll_homepage_YuYueLei);
        llBiaoGui = (LinearLayout) getView().findViewById(R.id.ll_homepage_BiaoGui);
        tvJiaoYiLei = (TextView) getView().findViewById(R.id.tv_homepage_JiaoYiLei);
        tvFuWuLei = (TextView) getView().findViewById(R.id.tv_homepage_FuWuLei);
        tvYeWuLei = (TextView) getView().findViewById(R.id.tv_homepage_YeWuLei);
        tvYuYueLei = (TextView) getView().findViewById(R.id.tv_homepage_YuYueLei);
        tvBiaoGui = (TextView) getView().findViewById(R.id.tv_homepage_BiaoGui);
        llXinXiPiLu = (LinearLayout) getView().findViewById(R.id.ll_homepage_XinXiPiLu);
        lvXinXiPiLuList = (ListViewFullHeight) getView().findViewById(R.id.lv_homepage_XinXiPiLu_list);

        ll_info = (LinearLayout) getView().findViewById(R.id.ll_info);
        ll_rili = (LinearLayout) getView().findViewById(R.id.ll_rili);

        // The calendar entry opens the shared WebViewActivity, which receives the page address
        // through the "url" extra.
        ll_rili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", RequestUrl.PublicFundsProduct_getCalendar);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        assignViews();
    }

    /**
     * The adapter is attached before getData so the response callback has an adapter to notify.
     * initListener comes after initLocation because it dereferences mLocationClient, which
     * initLocation creates.
     */
    @Override
    public void initData() {
        tvUserName.setText(SharedUtil.getUserName());
        adapterXinXiPiLu = new XinXiPiLuAdapter(mContext, listXinXiPiLu);
        lvXinXiPiLuList.setAdapter(adapterXinXiPiLu);
        addListener();
        llBiaoGui.setOnClickListener(view -> {
            startActivity(YeJiFenXiActivity.class);
        });
        getView().findViewById(R.id.ll_message).setOnClickListener(view -> {
            startActivity(MessageListActivity.class);
        });
        getData();

        //初始化定位
        initLocation();
        //设置定位回调监听
        initListener();
    }

    private void initLocation() {
        //初始化定位
        LocationUtil.onceLocation = true;
        // LocationUtil.onceLocation is a static field, so the value set just before this line is
        // shared with every other caller of LocationUtil.
        mLocationClient = LocationUtil.initLocation(mContext);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Must run after initLocation, since mLocationClient is null until then.
     */
    public void initListener() {
        //声明定位回调监听器
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // An AMap error code of 0 means the fix succeeded; any other code is only
                    // logged and nothing is reported to the server.
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功，上报所在位置
                        Log.i("lpgj", "\u5b9a\u4f4d\u57ce\u5e02\uff1a" + amapLocation.getCity());
                        // Parts are joined with no separator, e.g. province "P", city "C" and
                        // district "D" give "PCD".
                        Coordinate(amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict());
                    } else {
                        //记录错误信息，ErrCode是错误码，errInfo是错误信息
                        Log.i("lpgj", "ErrCode=" + amapLocation.getErrorCode());
                        Log.i("lpgj", "errInfo=" + amapLocation.getErrorInfo());
                    }
                }
            }
        });
    }

    /**
     * Sends the user id and the place string as query parameters, with the place appended as is;
     * the response only matters when state is not "true", in which case the server message is
     * toasted.
     */
    private void Coordinate(String location) {
        networkRequest.setURL(RequestUrl.Coordinate + "?Userid=" + SharedUtil.getUserId() + "&Coordinate=" + location);
        networkRequest.request(2, "\u767b\u5f55\u8bb0\u5f55\u4f4d\u7f6e", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HomePageBean bean = gson.fromJson(result, HomePageBean.class);
                if (!"true".equals(bean.getState())) {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    private void addListener() {
        llJiaoYiLei.setOnClickListener(view -> {
            startActivity(new Intent(mContext, ToDoListActivity.class)
                    .putExtra(IntentUtil.IntentKey.ReminderType, "Transcation"));
        });
        llFuWuLei.setOnClickListener(view -> {
            startActivity(new Intent(mContext, ToDoListActivity.class)
                    .putExtra(IntentUtil.IntentKey.ReminderType, "Service"));
        });
        llYeWuLei.setOnClickListener(view -> {
            startActivity(new Intent(mContext, ToDoListActivity.class)
                    .putExtra(IntentUtil.IntentKey.ReminderType, "Business"));
        });
        llYuYueLei.setOnClickListener(view -> {
            startActivity(new Intent(mContext, ToDoListActivity.class)
                    .putExtra(IntentUtil.IntentKey.ReminderType, "Order"));
        });
        ll_info.setOnClickListener(view -> {
            startActivity(new Intent(mContext, InformationActivity.class));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment, so counts changed on another screen show up
        // without a manual refresh.
        getData();
    }

    @Override
    public void onDestroy() {
        // Stops updates, releases the client and drops the reference before super.onDestroy; the
        // null check covers a fragment destroyed before initData created the client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view exists; a null llDaiBanShiXiang means
        // assignViews has not run yet, and getData's callback would have no views to fill.
        if (isVisibleToUser && llDaiBanShiXiang != null) {
            getData();
        }
    }

    /**
     * Each call requests the whole home page again; on state "true" only the first element of data
     * is read.
     */
    private void getData() {
        networkRequest.setURL(RequestUrl.BuildHomePageData);
        networkRequest.request(1, "\u9996\u9875\u4fe1\u606f", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HomePageBean bean = gson.fromJson(result, HomePageBean.class);
                if ("true".equals(bean.getState())) {
                    HomePageBean.DataBean dataBean = bean.getData().get(0);
                    // Concatenating with "" yields a String, which keeps the call off the
                    // setText(int) overload that would read a number as a string-resource id.
                    tvJiaoYiLei.setText("" + dataBean.getTransactionsCount());
                    tvFuWuLei.setText("" + dataBean.getServicesCount());
                    tvYeWuLei.setText("" + dataBean.getBusinessesCount());
                    tvYuYueLei.setText("" + dataBean.getAppointmentsCount());
                    // TextUtils.isEmpty is true for both null and "", so a missing target shows
                    // "0" instead of a blank.
                    if (!TextUtils.isEmpty(dataBean.getAchievementsTarget())) {
                        tvBiaoGui.setText("" + dataBean.getAchievementsTarget());
                    } else {
                        tvBiaoGui.setText("0");
                    }

                    // Clearing before addAll replaces the entries instead of appending them, so
                    // repeated reloads from onResume and visibility changes do not duplicate the
                    // list.
                    listXinXiPiLu.clear();
                    listXinXiPiLu.addAll(dataBean.getInfomations());
                    adapterXinXiPiLu.notifyDataSetChanged();
                    // The main container is made visible only after a successful load; a failed
                    // load leaves its visibility unchanged and just toasts the message.
                    llMain.setVisibility(View.VISIBLE);
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

}
