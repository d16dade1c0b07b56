/*
 * Loads one redemption's review detail from the server and shows it as label/value rows. The
 * redemption id comes from the hosting activity's intent extra. initView must run before initData,
 * because initData sets adapters on the list views that initView looks up. initData then fires the
 * request. A successful response is flattened by setBaseInfo into a fixed sequence of rows handed
 * to baseAdapter. Both adapters start over the same empty field list, and only baseAdapter is
 * refreshed with data.
 */
package com.bm.lpgj.fragment.trade.ransom;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.deal.RansomReviewDetailBean;
import com.bm.lpgj.fragment.BaseFragmentLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.ListViewFullHeight;

import java.util.ArrayList;
import java.util.List;

/**
 * 赎回详情界面--赎回基本信息
 */

public class RansomBaseInfoFragment extends BaseFragmentLuPu {

    private TextView tv_number;
    private LinearLayout ll_attachment;
    private ListViewFullHeight lv_bae_info;
    private ListViewFullHeight lv_share_info;
    /**
     * Starts empty and is the initial backing list given to both adapters; the loaded rows are
     * built in a separate local list in setBaseInfo.
     */
    private List<KeyValueBean> list = new ArrayList<>();
    private CommonBaseAdapter<KeyValueBean> baseAdapter, shareAdapter;

    @Override
    public void setLayout() {
        setLayoutView(R.layout.ac_ransom_review_info);
    }

    @Override
    public void initView() {
        tv_number = (TextView) getView().findViewById(R.id.tv_number);
        ll_attachment = (LinearLayout) getView().findViewById(R.id.ll_attachment);
        lv_bae_info = (ListViewFullHeight) getView().findViewById(R.id.lv_bae_info);
        lv_share_info = (ListViewFullHeight) getView().findViewById(R.id.lv_share_info);
    }

    @Override
    public void initData() {
        // Each row binds only the key and value text of one KeyValueBean into
        // item_for_pub_detail_list; the position argument is not used.
        lv_bae_info.setAdapter(baseAdapter = new CommonBaseAdapter<KeyValueBean>(mContext, list, R.layout.item_for_pub_detail_list) {
            @Override
            public void convert(CommonViewHolder holder, int position, KeyValueBean keyValueBean) {
                TextView tv_key = holder.getView(R.id.tv_key);
                TextView tv_value = holder.getView(R.id.tv_value);
                tv_key.setText(keyValueBean.getKey());
                tv_value.setText(keyValueBean.getValue());
            }
        });
        lv_share_info.setAdapter(shareAdapter = new CommonBaseAdapter<KeyValueBean>(mContext, list, R.layout.item_for_pub_detail_list) {
            @Override
            public void convert(CommonViewHolder holder, int position, KeyValueBean keyValueBean) {
                TextView tv_key = holder.getView(R.id.tv_key);
                TextView tv_value = holder.getView(R.id.tv_value);
                tv_key.setText(keyValueBean.getKey());
                tv_value.setText(keyValueBean.getValue());
            }
        });

        // Called last, so both adapters exist before any response can reach setBaseInfo.
        request();
    }


    private void request() {
        networkRequest.setURL(RequestUrl.GetRedeemCheckDetail);
        // Sends the same RedeemtId extra that the record tab uses, read from the activity's intent
        // at request time.
        networkRequest.putParams("RedeemtId", getActivity().getIntent().getStringExtra(IntentUtil.IntentKey.RedeemtId));
        networkRequest.request(2, "交易>获取赎回审核详情", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The success flag is a string, so only an exact "true" counts as success. Any
                // other value, including null, shows the server message instead.
                RansomReviewDetailBean recordGson = gson.fromJson(result, RansomReviewDetailBean.class);
                if("true".equals(recordGson.getState())){
                    // Reads only the first element of data, so a successful response must carry at
                    // least one entry. That entry must include both the basic block and the redeem
                    // log block.
                    setBaseInfo(recordGson.getData().get(0).getRedeems().getBasic(),recordGson.getData().get(0).getRedeems().getRedeemLog());
                }else {
                    showToast(recordGson.getMsg());
                }

            }
        });
    }

    /**
     * Takes the basic fields from data and the two actual-redemption figures from logBean. The
     * local list shadows the field of the same name.
     */
    private void setBaseInfo(RansomReviewDetailBean.DataBean.RedeemsBean.BasicBean data,RansomReviewDetailBean.DataBean.RedeemsBean.RedeemLogBean logBean) {
        // Builds 18 rows in display order: 8 from the basic block, then the actual share and
        // actual amount from the log, then 8 more basic fields.
        List<KeyValueBean> list = new ArrayList<>();

        list.add(new KeyValueBean("赎回单号", data.getRedeemNo()));
        list.add(new KeyValueBean("产品名称", data.getProductName()));
        list.add(new KeyValueBean("状态", data.getRedeemStatus()));
        list.add(new KeyValueBean("客户名称", data.getAccountName()));
        list.add(new KeyValueBean("赎回开放日", data.getRedeemOpenDay()));
        list.add(new KeyValueBean("赎回份额", data.getRedeemshare()));
        list.add(new KeyValueBean("参考赎回费用", data.getRedeemFee()));
        list.add(new KeyValueBean("参考赎回金额(万元)", data.getReferenceAmount()));
        // These two rows come from the log bean rather than the basic bean, so they show the
        // actual outcome next to the reference figures above.
        list.add(new KeyValueBean("实际赎回份额", logBean.getActualRedeemShare()));
        list.add(new KeyValueBean("实际赎回金额(万元)", logBean.getActualRedeemAmount()));

        list.add(new KeyValueBean("币种", data.getCurrencyType()));
        list.add(new KeyValueBean("合同号", data.getContractNo()));
        list.add(new KeyValueBean("FA", data.getFAName()));
        list.add(new KeyValueBean("赎回时间", data.getRedeemTime()));
        list.add(new KeyValueBean("单证状态", data.getImageStatus()));
        list.add(new KeyValueBean("意见栏", data.getRedeemComments()));
        list.add(new KeyValueBean("赎回审核状态", data.getRedeemCheckStatus()));
        list.add(new KeyValueBean("审核拒绝原因", data.getRejectDescription()));
        // Only baseAdapter receives the new rows; lv_share_info keeps the adapter built over the
        // empty field list.
        baseAdapter.refreshData(list);
    }
}
