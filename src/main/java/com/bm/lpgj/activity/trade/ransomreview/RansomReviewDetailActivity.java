/*
 * Loads one redemption review by the id passed in the launching intent and shows it as two
 * key/value lists, base info and share info, plus an attachment count. initData builds both
 * adapters and then calls request. On a successful response, request fills both lists from the
 * first data element; any other state only shows the server message as a toast.
 */
package com.bm.lpgj.activity.trade.ransomreview;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.deal.RansomReviewDetailBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.ListViewFullHeight;

import java.util.ArrayList;
import java.util.List;

/**赎回信息*/
public class RansomReviewDetailActivity extends BaseActivityLuPu {
    private TextView tv_number;

    private LinearLayout ll_attachment;
    private ListViewFullHeight lv_bae_info;
    private ListViewFullHeight lv_share_info;

    /**
     * Both adapters start on this same empty list, and each later gets its own newly built list
     * through refreshData.
     */
    private List<KeyValueBean> list = new ArrayList<>();
    private CommonBaseAdapter<KeyValueBean> baseAdapter;
    private CommonBaseAdapter<KeyValueBean> shareAdapter;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_ransom_review_info);
        setTitleBarTitle("赎回信息");

        tv_number = (TextView) findViewById(R.id.tv_number);
        ll_attachment = (LinearLayout) findViewById(R.id.ll_attachment);
        lv_bae_info = (ListViewFullHeight) findViewById(R.id.lv_bae_info);
        lv_share_info = (ListViewFullHeight) findViewById(R.id.lv_share_info);
    }

    @Override
    public void initData() {
        // Each row puts the label in tv_key and the server value in tv_value; both adapters use
        // the same row layout and binding.
        baseAdapter = new CommonBaseAdapter<KeyValueBean>(mContext, list, R.layout.item_for_pub_detail_list) {
            @Override
            public void convert(CommonViewHolder viewHolder, int position, KeyValueBean keyValueBean) {
                TextView tv_key = viewHolder.getView(R.id.tv_key);
                TextView tv_value = viewHolder.getView(R.id.tv_value);
                tv_key.setText(keyValueBean.getKey());
                tv_value.setText(keyValueBean.getValue());
            }
        };
        lv_bae_info.setAdapter(baseAdapter);

        shareAdapter = new CommonBaseAdapter<KeyValueBean>(mContext, list, R.layout.item_for_pub_detail_list) {
            @Override
            public void convert(CommonViewHolder viewHolder, int position, KeyValueBean keyValueBean) {
                TextView tv_key = viewHolder.getView(R.id.tv_key);
                TextView tv_value = viewHolder.getView(R.id.tv_value);
                tv_key.setText(keyValueBean.getKey());
                tv_value.setText(keyValueBean.getValue());
            }
        };
        lv_share_info.setAdapter(shareAdapter);

        request();
    }

    /**网络请求*/
    private void request() {
        networkRequest.setURL(RequestUrl.GetRedeemCheckDetail);
        // The record id comes from the intent extra under IntentUtil.IntentKey.RedeemtId and is
        // sent as the RedeemtId parameter.
        networkRequest.putParams("RedeemtId", getIntent().getStringExtra(IntentUtil.IntentKey.RedeemtId));
        networkRequest.request(2, "交易>获取赎回审核详情", null, true,
                new NetworkRequestUtil.OnCallback() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        RansomReviewDetailBean bean = gson.fromJson(data, RansomReviewDetailBean.class);
                        if ("true".equals(bean.getState())) {
                            // Only the first data element is used, and the base section also takes
                            // the actual redeemed share and amount from the redeem log.
                            setBaseInfo(bean.getData().get(0).getRedeems().getBasic(),bean.getData().get(0).getRedeems().getRedeemLog());
                            setShareInfoData(bean.getData().get(0).getRedeems().getRedeemLog());

                            // String.valueOf is needed because TextView.setText with an int treats
                            // the number as a string resource id, not as text.
                            tv_number.setText(String.valueOf(bean.getData().get(0).getRedeems().getAttachmentCount()));

                        } else
                            showToast(bean.getMsg());
                    }
                });
    }

    /**设置基本信息数据*/
    private void setBaseInfo(RansomReviewDetailBean.DataBean.RedeemsBean.BasicBean basic,RansomReviewDetailBean.DataBean.RedeemsBean.RedeemLogBean redeemLog) {
        // This local list hides the field of the same name; the order of the adds is the order of
        // the 18 rows on screen.
        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("赎回单号", basic.getRedeemNo()));
        list.add(new KeyValueBean("产品名称", basic.getProductName()));
        list.add(new KeyValueBean("状态", basic.getRedeemStatus()));
        list.add(new KeyValueBean("客户名称", basic.getAccountName()));
        list.add(new KeyValueBean("赎回开放日", basic.getRedeemOpenDay()));
        list.add(new KeyValueBean("赎回份额", basic.getRedeemshare()));
        list.add(new KeyValueBean("参考赎回费用", basic.getRedeemFee()));
        // Amount labels state the unit, ten thousand yuan, because the values are shown exactly as
        // the server sends them.
        list.add(new KeyValueBean("参考赎回金额(万元)", basic.getReferenceAmount()));
        list.add(new KeyValueBean("实际赎回份额", redeemLog.getActualRedeemShare()));
        list.add(new KeyValueBean("实际赎回金额(万元)", redeemLog.getActualRedeemAmount()));
        list.add(new KeyValueBean("币种", basic.getCurrencyType()));
        list.add(new KeyValueBean("合同号", basic.getContractNo()));
        list.add(new KeyValueBean("FA", basic.getFAName()));
        list.add(new KeyValueBean("赎回时间", basic.getRedeemTime()));
        list.add(new KeyValueBean("单证状态", basic.getImageStatus()));
        list.add(new KeyValueBean("意见栏", basic.getRedeemComments()));
        list.add(new KeyValueBean("赎回审核状态", basic.getRedeemCheckStatus()));
        list.add(new KeyValueBean("审核拒绝原因", basic.getRejectDescription()));
        baseAdapter.refreshData(list);
    }
    /**设置份额信息数据*/
    private void setShareInfoData(RansomReviewDetailBean.DataBean.RedeemsBean.RedeemLogBean redeemLog) {
        // Seven rows; the actual redeemed share and amount also appear in the base section, taken
        // from the same redeem log.
        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("预约单号", redeemLog.getBookingNo()));
        list.add(new KeyValueBean("开放日", redeemLog.getPurchaseOpenDay()));
        list.add(new KeyValueBean("封闭期内", redeemLog.getIsProductClose()));
        list.add(new KeyValueBean("存续份额", redeemLog.getSurvivingShare()));
        list.add(new KeyValueBean("申请赎回份额", redeemLog.getRedeemShare()));
        list.add(new KeyValueBean("实际赎回份额", redeemLog.getActualRedeemShare()));
        list.add(new KeyValueBean("实际赎回金额(万元)", redeemLog.getActualRedeemAmount()));
        shareAdapter.refreshData(list);
    }

}
