/*
 * Shows one public fund's details in three full-height lists: general and trading information, buy
 * and redeem limits, and open days. initData starts up to three separate requests keyed by the
 * FundId extra. On success each one clears and refills its own list and notifies its adapter;
 * otherwise it toasts the server message. The open-day request is skipped and its section hidden
 * when the DailyOpen extra is "是"; otherwise the section's visibility follows whether any open
 * days came back. Tapping the rate text opens the fee-rate page in WebViewActivity.
 */
package com.bm.lpgj.activity.publicplace;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.WebViewActivity;
import com.bm.lpgj.adapter.client.ClientDetailsKeyValueAdapter;
import com.bm.lpgj.adapter.publicplace.OpenDayAdapter;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.publicplace.OpenDayBean;
import com.bm.lpgj.bean.publicplace.RulesBean;
import com.bm.lpgj.bean.publicplace.SaleFundDetialBean;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.ListViewFullHeight;

import java.util.ArrayList;
import java.util.List;

/**
 * 公募基金详情：基金信息、购买赎回限额、开放日（非每日开放的基金），费率说明页
 */
public class SaleFundDetailActivity extends BaseActivityLuPu {

    private ListViewFullHeight lvInfo;
    private ListViewFullHeight lvRules;
    private LinearLayout llOpenDay;
    private ListViewFullHeight lvOpenDay;
    private TextView tvRate;

    /**
     * Backing lists handed to the adapters below. They are only cleared and refilled in place,
     * never replaced, so the adapters keep seeing them.
     */
    private List<KeyValueBean> infoList = new ArrayList<>();
    private List<KeyValueBean> rulesList = new ArrayList<>();
    private List<OpenDayBean.OpenDay> openDayList = new ArrayList<>();
    private ClientDetailsKeyValueAdapter infoAdapter;
    private ClientDetailsKeyValueAdapter rulesAdapter;
    private OpenDayAdapter openDayAdapter;

    /**
     * Both start empty and are overwritten from the intent in initViews. DailyOpen only matters
     * when it is compared with "是" in initData.
     */
    private String FundId = "";
    private String DailyOpen = "";

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_sale_fund_detail);
        setTitleBarTitle("基金详情");

        FundId = getIntent().getStringExtra("FundId");
        DailyOpen = getIntent().getStringExtra("DailyOpen");

        lvInfo = (ListViewFullHeight) findViewById(R.id.lv_sale_fund_detail_info);
        lvRules = (ListViewFullHeight) findViewById(R.id.lv_sale_fund_detail_rules);
        llOpenDay = (LinearLayout) findViewById(R.id.ll_sale_fund_detail_open_day);
        lvOpenDay = (ListViewFullHeight) findViewById(R.id.lv_sale_fund_detail_open_day);
        tvRate = (TextView) findViewById(R.id.tv_sale_fund_detail_rate);

        infoAdapter = new ClientDetailsKeyValueAdapter(mContext, infoList);
        lvInfo.setAdapter(infoAdapter);
        rulesAdapter = new ClientDetailsKeyValueAdapter(mContext, rulesList);
        lvRules.setAdapter(rulesAdapter);
        openDayAdapter = new OpenDayAdapter(mContext, openDayList);
        lvOpenDay.setAdapter(openDayAdapter);

        // The rate explanation is a fixed server page that does not depend on FundId.
        tvRate.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", RequestUrl.PublicFundsProduct_GetRateMessage);
            intent.putExtra("title", "费率说明");
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        // Each section is filled by its own callback, so one failed request leaves the other
        // sections as they are.
        getFundProductDetail();
        getBuySellLimitDetail();
        // 每日开放的基金没有开放日列表
        if ("是".equals(DailyOpen)) {
            llOpenDay.setVisibility(View.GONE);
        } else {
            getFundOpenDayDetail();
        }
    }

    /**
     * 基金信息
     */
    private void getFundProductDetail() {
        // This request shows the loading indicator; the two requests started after it pass false.
        networkRequest.setURL(RequestUrl.PublicFundsProduct_GetFundProductDetail);
        networkRequest.putParams("FundId", FundId);
        networkRequest.request(2, "基金详情", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // state must be the string "true" for the rows to be rebuilt. Otherwise the
                // server's msg is toasted and the old rows stay.
                SaleFundDetialBean bean = gson.fromJson(result, SaleFundDetialBean.class);
                if ("true".equals(bean.getState())) {
                    // Only the first element of the data array is read.
                    SaleFundDetialBean.DataBean data = bean.getData().get(0);
                    // Cleared first so a repeated response does not duplicate rows.
                    infoList.clear();
                    // Each section starts with a heading row that has an empty value and the extra
                    // true flag. That gives 36 data rows (16 basic, 16 trading, 4 account) plus
                    // three headings, 39 rows in all.
                    infoList.add(new KeyValueBean("基本信息", "", true));
                    infoList.add(new KeyValueBean("基金名称", data.getFundName()));
                    infoList.add(new KeyValueBean("基金代码", data.getFundCode()));
                    infoList.add(new KeyValueBean("基金类型", data.getFundTypeName()));
                    infoList.add(new KeyValueBean("币种", data.getCurrencyType()));
                    infoList.add(new KeyValueBean("风险等级", data.getRiskLevelName()));
                    infoList.add(new KeyValueBean("基金状态", data.getFundStatus()));
                    infoList.add(new KeyValueBean("产品当前状态", data.getProductStatusControl()));
                    infoList.add(new KeyValueBean("是否每日开放", data.getDailyOpen()));
                    infoList.add(new KeyValueBean("募集开始日期", data.getIPOStartDate()));
                    infoList.add(new KeyValueBean("募集结束日期", data.getIPOEndDate()));
                    infoList.add(new KeyValueBean("基金管理公司", data.getFundManagingCompany()));
                    infoList.add(new KeyValueBean("基金经理", data.getFundMgr()));
                    infoList.add(new KeyValueBean("累计净值", data.getAccuMulativeNav()));
                    infoList.add(new KeyValueBean("票面金额", data.getFaceValue()));
                    infoList.add(new KeyValueBean("收益类型/红利方式", data.getDividend()));
                    infoList.add(new KeyValueBean("份额类别", data.getShareClasses()));
                    infoList.add(new KeyValueBean("交易信息", "", true));
                    infoList.add(new KeyValueBean("交易处理状态", data.getProcessStatus()));
                    infoList.add(new KeyValueBean("收费方式", data.getCollectFeeType()));
                    infoList.add(new KeyValueBean("管理费", data.getManagerFee()));
                    infoList.add(new KeyValueBean("托管费", data.getHostFee()));
                    infoList.add(new KeyValueBean("销售服务费", data.getSellFee()));
                    infoList.add(new KeyValueBean("费率折扣", data.getExpenseDiscount()));
                    infoList.add(new KeyValueBean("特惠金额总额", data.getTotalQuota()));
                    infoList.add(new KeyValueBean("单日累计申购上限", data.getSingleDayBuyLimit()));
                    infoList.add(new KeyValueBean("单个账户累计申购上限", data.getSingleCumuBuyLimit()));
                    infoList.add(new KeyValueBean("单日大额赎回", data.getBigSell()));
                    infoList.add(new KeyValueBean("产品持有账户数下限", data.getAcctNumLimit()));
                    infoList.add(new KeyValueBean("平台购买适用余额", data.getPTGMSYYED()));
                    infoList.add(new KeyValueBean("购买规则", data.getBuyRule()));
                    infoList.add(new KeyValueBean("赎回规则", data.getSellRule()));
                    infoList.add(new KeyValueBean("拆分比例", data.getScalingrate()));
                    infoList.add(new KeyValueBean("拆分规则", data.getCapitalRule()));
                    infoList.add(new KeyValueBean("募集账户", "", true));
                    infoList.add(new KeyValueBean("开户行", data.getBank()));
                    infoList.add(new KeyValueBean("账户名称", data.getBankAccountName()));
                    infoList.add(new KeyValueBean("银行卡号", data.getBankAccountNo()));
                    infoList.add(new KeyValueBean("基金代销联系人", data.getFundContactName()));
                    infoAdapter.notifyDataSetChanged();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 购买、赎回限额
     */
    private void getBuySellLimitDetail() {
        networkRequest.setURL(RequestUrl.PublicFundsProduct_GetBuySellLimitDetail);
        networkRequest.putParams("FundId", FundId);
        // Passes false for the loading flag, so only the fund-info request shows one.
        networkRequest.request(2, "基金购买赎回限额", null, false, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                RulesBean bean = gson.fromJson(result, RulesBean.class);
                if ("true".equals(bean.getState())) {
                    RulesBean.DataBean data = bean.getData().get(0);
                    // Rows are rebuilt in a fixed order: the four subscription and purchase sets
                    // first, then the two redemption sets. Any set the server leaves out is
                    // dropped together with its heading.
                    rulesList.clear();
                    addBuyRules("个人认购", data.getPersonSubBuy());
                    addBuyRules("机构认购", data.getOrganizationSubBuy());
                    addBuyRules("个人申购", data.getPersonPurBuy());
                    addBuyRules("机构申购", data.getOrganizationPurBuy());
                    addSellRules("个人赎回", data.getPersonSell());
                    addSellRules("机构赎回", data.getOrganizationSell());
                    // One notify after all six sets are appended redraws the list once.
                    rulesAdapter.notifyDataSetChanged();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Appends a heading plus six amount rows for one buy rule set, or nothing when the set is
     * null. With all four buy sets and both sell sets present the list ends up with 4 × 7 + 2 × 4
     * = 36 rows; a missing institution subscription set brings it down to 29.
     */
    private void addBuyRules(String title, RulesBean.DataBase rules) {
        if (rules == null) {
            return;
        }
        rulesList.add(new KeyValueBean(title, "", true));
        rulesList.add(new KeyValueBean("首次最低金额", rules.getFirstPerMin()));
        rulesList.add(new KeyValueBean("首次最高金额", rules.getFirstPerMax()));
        rulesList.add(new KeyValueBean("追加最低金额", rules.getConPerMin()));
        rulesList.add(new KeyValueBean("追加最高金额", rules.getConPerMax()));
        rulesList.add(new KeyValueBean("当日累计上限", rules.getTDSumMax()));
        rulesList.add(new KeyValueBean("级差", rules.getStepUnit()));
    }

    /**
     * Appends a heading plus three share rows for one redemption rule set, and skips a null set
     * entirely so no empty heading appears.
     */
    private void addSellRules(String title, RulesBean.RedemptionDataBase rules) {
        if (rules == null) {
            return;
        }
        rulesList.add(new KeyValueBean(title, "", true));
        rulesList.add(new KeyValueBean("单笔最低份额", rules.getPerMin()));
        rulesList.add(new KeyValueBean("单笔最高份额", rules.getPerMax()));
        rulesList.add(new KeyValueBean("最低持有份额", rules.getHoldMin()));
    }

    /**
     * 开放日
     */
    private void getFundOpenDayDetail() {
        networkRequest.setURL(RequestUrl.PublicFundsProduct_GetFundOpenDayDetail);
        networkRequest.putParams("FundId", FundId);
        networkRequest.request(2, "基金开放日", null, false, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OpenDayBean bean = gson.fromJson(result, OpenDayBean.class);
                if ("true".equals(bean.getState())) {
                    // Replaced wholesale from the first data element's open-day array.
                    openDayList.clear();
                    openDayList.addAll(bean.getData().get(0).getOpenDay());
                    openDayAdapter.notifyDataSetChanged();
                    // Even for funds that are not open daily, the section is hidden again when the
                    // server returns no open days.
                    llOpenDay.setVisibility(openDayList.size() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }
}
