/*
 * Shows the trade menu as two tabs: a server-supplied grid of private-fund functions and a fixed
 * panel of four public-fund entries. initView builds the tabs and wires the panel. The grid is
 * only set up by init the first time the fragment becomes visible, and init then loads the menu.
 * Tapping a grid item opens a screen chosen by its title, and a panel entry opens a screen chosen
 * by its view id. getData replaces the shared list with the server's menu; it reruns silently on
 * resume, and with a loading indicator when the fragment becomes visible with an empty list.
 */
package com.bm.lpgj.fragment.mainframe;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.homepage.message.MessageListActivity;
import com.bm.lpgj.activity.publicplace.FundUnitsSearchActivity;
import com.bm.lpgj.activity.publicplace.RedeemListActivity;
import com.bm.lpgj.activity.publicplace.ReservationListActivity;
import com.bm.lpgj.activity.publicplace.TransactionDetailActivity;
import com.bm.lpgj.activity.trade.historycontract.ContractListActivity;
import com.bm.lpgj.activity.trade.historytrade.HistoryTradeActivity;
import com.bm.lpgj.activity.trade.ransom.RansomActivity;
import com.bm.lpgj.activity.trade.ransomreview.RansomReviewActivity;
import com.bm.lpgj.activity.trade.sms.SmsActivity;
import com.bm.lpgj.activity.trade.subscription.SubscriptionActivity;
import com.bm.lpgj.adapter.deal.DealMenuAdapter;
import com.bm.lpgj.bean.deal.DealMenuBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.network.RequestUrl;
import com.google.android.material.tabs.TabLayout;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:交易
 */
public class DealFragment extends BaseFragmentLuPu implements View.OnClickListener {

    private GridView gvList; //列表

    private DealMenuAdapter adapter;
    /**
     * Raw list shared with DealMenuAdapter; getData fills it with ListFunBean items, which the
     * grid click handler casts back.
     */
    private List list = new ArrayList();
    private TabLayout tb_top;
    /**
     * Tab titles in display order; position 0 is the private-fund grid and position 1 the
     * public-fund panel, matching the switch in onTabSelected.
     */
    private String[] mTitles1 = {"私募交易", "公募交易"};
    private LinearLayout lay_gongmu_product;
    private LinearLayout ll_public_yuyuedan; //预约单
    private LinearLayout ll_public_shuhuidan; //赎回单
    private LinearLayout ll_public_jianyimingxi; //成交明细
    private LinearLayout ll_public_jijin_fene;  //基金分额

    @Override
    public void setLayout() {
        setLayoutView(R.layout.fm_deal);
    }

    @Override
    public void initView() {
        tb_top = (TabLayout) getView().findViewById(R.id.tb_top);
        lay_gongmu_product = (LinearLayout) getView().findViewById(R.id.lay_gongmu_product);
        ll_public_yuyuedan = (LinearLayout) getView().findViewById(R.id.ll_public_yuyuedan);
        ll_public_shuhuidan = (LinearLayout) getView().findViewById(R.id.ll_public_shuhuidan);
        ll_public_jianyimingxi = (LinearLayout) getView().findViewById(R.id.ll_public_jianyimingxi);
        ll_public_jijin_fene = (LinearLayout) getView().findViewById(R.id.ll_public_jijin_fene);
        ll_public_yuyuedan.setOnClickListener(this);
        ll_public_shuhuidan.setOnClickListener(this);
        ll_public_jianyimingxi.setOnClickListener(this);
        ll_public_jijin_fene.setOnClickListener(this);
        // One tab per title, added in array order, with the array index also stored as the tab's
        // tag.
        for (int i = 0; i < mTitles1.length; i++) {
            TabLayout.Tab newTab = tb_top.newTab();
            newTab.setTag(i);
            newTab.setText(mTitles1[i]);
            tb_top.addTab(newTab);
            tb_top.setTabMode(TabLayout.MODE_FIXED);
        }

        tb_top.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        // Position 0 shows the grid set up in init and hides the public panel;
                        // position 1 swaps the two.
                        gvList.setVisibility(View.VISIBLE);
                        lay_gongmu_product.setVisibility(View.GONE);
                        break;
                    case 1:
                        gvList.setVisibility(View.GONE);
                        lay_gongmu_product.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        // The message entry is wired here, so it works independently of the grid setup done in
        // init.
        getView().findViewById(R.id.ll_message).setOnClickListener(v -> startActivity(MessageListActivity.class));
    }

    private void init() {
        // The grid and its adapter are created here rather than in initView, and gvList stays null
        // until then, which setUserVisibleHint and onResume check.
        gvList = (GridView) getView().findViewById(R.id.gr);
        adapter = new DealMenuAdapter(mContext, list);
        gvList.setAdapter(adapter);
        gvList.setOnItemClickListener((parent, view, position, id) -> {
            DealMenuBean.DataBean.ListFunBean fun = (DealMenuBean.DataBean.ListFunBean) parent.getItemAtPosition(position);
            // Dispatch is on the displayed title string; a title not listed here does nothing when
            // tapped.
            switch (fun.getFunTitle()) {
                case "认购管理":
                    startActivity(SubscriptionActivity.class);
                    break;
                case "赎回管理":
                    startActivity(RansomActivity.class);
                    break;
                case "净值频率定制":
                    startActivity(SmsActivity.class);
                    break;
                case "历史合同":
                    startActivity(ContractListActivity.class);
                    break;
                case "历史交易":
                    startActivity(HistoryTradeActivity.class);
                    break;
                case "赎回审核":
                    startActivity(RansomReviewActivity.class);   //赎回审核
                    break;
            }
        });
        // The first load shows the loading indicator.
        getData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh on resume only once init has run and the page is visible to the user; this
        // refresh shows no loading indicator.
        if (getUserVisibleHint() && gvList != null) {
            getData(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // gvList is null until init runs, so it marks the first visible call; after that the
            // menu is refetched only if the list is still empty, for example after a failed first
            // load.
            if (gvList == null) {
                init();
            } else {
                if (list.size() == 0) {
                    getData(true);
                }
            }
        }
    }

    private void getData(boolean isShowLoading) {
        // The AppType value is appended to the URL as a query string instead of being put as a
        // request parameter.
        networkRequest.setURL(RequestUrl.GetTransactionCenterFun + "?AppType=Andriod");
        networkRequest.request(1, "交易菜单", null, isShowLoading, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DealMenuBean dealMenuBean = gson.fromJson(result, DealMenuBean.class);
                if ("true".equals(dealMenuBean.getState())) {
                    list.clear();
                    // Only the first data element's ListFun is used; clearing first means each
                    // successful load replaces the menu instead of appending to it.
                    list.addAll(dealMenuBean.getData().get(0).getListFun());
                    adapter.notifyDataSetChanged();
                } else {
                    // When the server reports failure the old list is kept and the server's
                    // message is shown.
                    showToast(dealMenuBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each public-fund entry opens its own screen: reservations, redemptions, transaction
        // details or fund-unit search.
        switch (v.getId()) {
            case R.id.ll_public_yuyuedan:
                startActivity(ReservationListActivity.class);  //预约单
                break;
            case R.id.ll_public_shuhuidan:
                startActivity(RedeemListActivity.class);   //赎回单
                break;
            case R.id.ll_public_jianyimingxi:
                startActivity(TransactionDetailActivity.class);  //成交明细
                break;
            case R.id.ll_public_jijin_fene:
                startActivity(FundUnitsSearchActivity.class);   //基金分额
                break;
        }
    }
}
