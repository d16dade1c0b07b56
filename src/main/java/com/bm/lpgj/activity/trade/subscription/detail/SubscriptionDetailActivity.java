/*
 * Shows one subscription order, loaded from the server by the BookingId extra, as four switchable
 * key/value sections plus a bar of action buttons. Startup runs initViews, then initData, which
 * builds the adapter, wires the listeners and calls getData. A successful response stores the four
 * section objects in fields, renders the selected tab into the single shared list and sets which
 * buttons show. The revoke, online-signing and offline-signing actions each confirm in a dialog
 * and then send a request. Revoking closes the screen, and the two signing changes fetch the
 * detail again. Each return to the screen through onRestart switches back to the first tab and
 * fetches again.
 */
package com.bm.lpgj.activity.trade.subscription.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.deal.SubscriptionDetailBean;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.SharedUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.HintDialog;
import com.google.android.material.tabs.TabLayout;
import com.quarevex.adapter.common.CommonBaseAdapter;
import com.quarevex.adapter.common.CommonViewHolder;
import com.quarevex.util.network.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionDetailActivity extends BaseActivityLuPu {

    /**
     * One list backs all four tabs. Each notify method clears it, appends that section's rows and
     * hands it to the adapter, so only one section's rows are ever held at a time.
     */
    private List<KeyValueBean> productInfoList = new ArrayList<>();
    private CommonBaseAdapter<KeyValueBean> adapter;

    private LinearLayout
            ll_root,
            ll_sign,
            ll_sign_cancel,
            ll_edit,
            ll_delete,
            ll_shuanglu_shenhe, ll_supplement,
            ll_contact,
            ll_pay,
            ll_attachment;

    private TabLayout tb_top;
    private ListView lv_info;
    private TextView tv_contract_number, tv_pay_number, tv_attachment_number;

    /**
     * These four section objects are assigned only in the success branch of getData and read by
     * the notify methods and by the edit and supplement clicks; before the first successful
     * response they are null.
     */
    private SubscriptionDetailBean.DataBean.DetailBean.ProInfoBean productInfo;
    private SubscriptionDetailBean.DataBean.DetailBean.TransInfoBean tradeInfo;
    private SubscriptionDetailBean.DataBean.DetailBean.ProcessBean orderInfo;
    private SubscriptionDetailBean.DataBean.DetailBean.BenefitInfoBean incomeInfo;
    /**
     * Taken from the launching intent when the extra is present and appended to every request URL
     * on this screen.
     */
    private String BookingId = null;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_subscription_detai);
        setTitleBarTitle("订单详情");

        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        tb_top = (TabLayout) findViewById(R.id.tb_top);
        lv_info = (ListView) findViewById(R.id.lv_info);
        ll_edit = (LinearLayout) findViewById(R.id.ll_edit);
        ll_delete = (LinearLayout) findViewById(R.id.ll_delete);
        ll_supplement = (LinearLayout) findViewById(R.id.ll_supplement);
        ll_contact = (LinearLayout) findViewById(R.id.ll_contact);
        ll_pay = (LinearLayout) findViewById(R.id.ll_pay);
        ll_attachment = (LinearLayout) findViewById(R.id.ll_attachment);
        tv_contract_number = (TextView) findViewById(R.id.tv_contract_number);
        tv_pay_number = (TextView) findViewById(R.id.tv_pay_number);
        tv_attachment_number = (TextView) findViewById(R.id.tv_attachment_number);
        ll_sign = (LinearLayout) findViewById(R.id.ll_sign);
        ll_sign_cancel = (LinearLayout) findViewById(R.id.ll_sign_cancel);
        ll_shuanglu_shenhe = (LinearLayout) findViewById(R.id.ll_shuanglu_shenhe);
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra(IntentUtil.IntentKey.BookingId)) {
            BookingId = getIntent().getStringExtra(IntentUtil.IntentKey.BookingId);
        }
        // The whole content stays hidden until a response with state "true" makes it visible. On a
        // failed response it remains hidden and only a toast shows.
        ll_root.setVisibility(View.GONE);

        // The adapter must exist before getData, because the success callback renders a tab
        // through adapter.refreshData.
        setAdapter();
        addListener();

        getData();
    }

    private void setAdapter() {
        // Each row binds the item's key and value into the two text views of the shared detail row
        // layout.
        adapter = new CommonBaseAdapter<KeyValueBean>(mContext, productInfoList, R.layout.item_for_pub_detail_list) {
            @Override
            public void convert(CommonViewHolder holder, int position, KeyValueBean item) {
                TextView tv_key = (TextView) holder.getView(R.id.tv_key);
                TextView tv_value = (TextView) holder.getView(R.id.tv_value);
                tv_key.setText(item.getKey());
                tv_value.setText(item.getValue());
            }
        };
        lv_info.setAdapter(adapter);
    }

    private void addListener() {
        // Tab positions map 0 to trade, 1 to order status, 2 to product and 3 to income; other
        // positions do nothing. getData repeats the same mapping, so both must change together.
        tb_top.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    notifyTradeInfo();
                } else if (tab.getPosition() == 1) {
                    notifyOrderInfo();
                } else if (tab.getPosition() == 2) {
                    notifyProductInfo();
                } else if (tab.getPosition() == 3) {
                    notifyIncomeInfo();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Confirming the dialog revokes the order through obsolete; cancelling only runs the
        // dialog's default handling.
        ll_delete.setOnClickListener(view -> {
            HintDialog dialog = new HintDialog(mContext);
            dialog.tvTitle.setText("撤销预约单");
            dialog.setOnCallback(new HintDialog.OnCallback() {
                @Override
                public void onCancel() {
                    super.onCancel();
                }

                @Override
                public void onConfirm() {
                    super.onConfirm();
                    obsolete();
                }
            });
            dialog.show();
        });
        // Confirming switches the order to online signing; the dialog text says so and sign sends
        // the request.
        ll_sign.setOnClickListener(view -> {
            HintDialog dialog = new HintDialog(mContext);
            dialog.tvTitle.setText("签约方式");
            dialog.tvContent.setText("修改签约方式为线上签约,请确认。");
            dialog.tvConfirm.setText("确认");
            dialog.tvCancel.setText("放弃");
            dialog.setOnCallback(new HintDialog.OnCallback() {
                @Override
                public void onCancel() {
                    super.onCancel();
                }

                @Override
                public void onConfirm() {
                    super.onConfirm();
                    sign();
                }
            });
            dialog.show();
        });
        // Confirming switches the order back to offline signing through signCancel.
        ll_sign_cancel.setOnClickListener(view -> {
            HintDialog dialog = new HintDialog(mContext);
            dialog.tvTitle.setText("签约方式");
            dialog.tvContent.setText("修改签约方式为线下签约,请确认。");
            dialog.tvConfirm.setText("确认");
            dialog.tvCancel.setText("放弃");
            dialog.setOnCallback(new HintDialog.OnCallback() {
                @Override
                public void onCancel() {
                    super.onCancel();
                }

                @Override
                public void onConfirm() {
                    super.onConfirm();
                    signCancel();
                }
            });
            dialog.show();
        });
        ll_edit.setOnClickListener(view -> {
            // Reuses this activity's own intent, so every extra it arrived with, including
            // BookingId, reaches the edit screen along with the added fields. setClass changes
            // that same intent object, and the later button handlers reuse it.
            startActivity(getIntent()
                    .setClass(mContext, EditDetailActivity.class)
                    .putExtra(IntentUtil.IntentKey.AccountName, tradeInfo.getCustomeName())
                    .putExtra(IntentUtil.IntentKey.ProductName, productInfo.getProductName())
                    .putExtra(IntentUtil.IntentKey.moneyType, tradeInfo.getCurrency())
                    .putExtra(IntentUtil.IntentKey.SubscriptionAmount, tradeInfo.getSubscriptionAmount())
            );
        });
        ll_supplement.setOnClickListener(view -> {
            startActivity(getIntent()
                    .setClass(mContext, SupplementDetailActivity.class)
                    .putExtra(IntentUtil.IntentKey.AccountId, tradeInfo.getCustomerID())
            );
        });
        // Contract, payment and attachment lists each receive this activity's incoming extras
        // unchanged.
        ll_contact.setOnClickListener(view -> {
            startActivity(getIntent()
                    .setClass(mContext, ContractListActivity.class)
            );

        });
        ll_pay.setOnClickListener(view -> {
            startActivity(getIntent()
                    .setClass(mContext, PayListActivity.class)
            );

        });
        ll_attachment.setOnClickListener(view -> {

            startActivity(getIntent()
                    .setClass(mContext, AttachmentListActivity.class)
            );

        });
        ll_shuanglu_shenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, this one builds a fresh intent that carries only
                // BookingId, under the literal key "BookingId".
                Intent intent = new Intent(SubscriptionDetailActivity.this, RecordExamineActivity.class);
                intent.putExtra("BookingId", BookingId);
                startActivity(intent);
            }
        });


    }

    public void getData() {
        // BookingId is concatenated into the query string without encoding.
        networkRequest.setURL(RequestUrl.GetTransactionDetail + "?BookingId=" + BookingId);
        networkRequest.request(1, "认购详情", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                SubscriptionDetailBean bean = gson.fromJson(s, SubscriptionDetailBean.class);
                // Success is the string "true" in the state field. Only the first element of data
                // is read, for both the detail sections and the three counts shown on the
                // contract, payment and attachment buttons.
                if ("true".equals(bean.getState())) {
                    ll_root.setVisibility(View.VISIBLE);
                    productInfo = bean.getData().get(0).getDetail().getProInfo();
                    tradeInfo = bean.getData().get(0).getDetail().getTransInfo();
                    orderInfo = bean.getData().get(0).getDetail().getProcess();
                    incomeInfo = bean.getData().get(0).getDetail().getBenefitInfo();
                    tv_contract_number.setText(String.valueOf(bean.getData().get(0).getContractCount()));
                    tv_pay_number.setText(String.valueOf(bean.getData().get(0).getPaymentInfoCount()));
                    tv_attachment_number.setText(String.valueOf(bean.getData().get(0).getAttachCount()));
                    // Re-renders whichever tab is selected rather than always the first. For
                    // example, with the order tab (position 1) open, a successful signing change
                    // calls getData and the refreshed rows come from notifyOrderInfo.
                    TabLayout.Tab tab = tb_top.getTabAt(tb_top.getSelectedTabPosition());
                    if (tab.getPosition() == 0) {
                        notifyTradeInfo();
                    } else if (tab.getPosition() == 1) {
                        notifyOrderInfo();
                    } else if (tab.getPosition() == 2) {
                        notifyProductInfo();
                    } else if (tab.getPosition() == 3) {
                        notifyIncomeInfo();
                    }
                    // Runs after the section fields are assigned, because it reads tradeInfo and
                    // orderInfo.
                    setButtonStats();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    private void setButtonStats() {
        // Relabels the supplement button when supply status reads as already supplemented. The
        // label is never set back here, so a later refetch with another status keeps the changed
        // text.
        if (tradeInfo.getSupplyStatus().equals("已补录")) {
            TextView textView = findViewById(R.id.tv_supply);
            textView.setText("补录修改");
        }
        // For a plain subscription, edit and delete show only for the statuses approved or
        // suspended. Supplement also shows for document signing and contract locked. For example,
        // status contract locked leaves edit and delete hidden and supplement shown. For order
        // types other than these two, edit, delete and supplement keep whatever visibility they
        // already had.
        if ("认购".equals(tradeInfo.getOrderType())) {
            if (orderInfo.getBookingStatus().equals("已审核") || orderInfo.getBookingStatus().equals("挂起")) {
                ll_edit.setVisibility(View.VISIBLE);
            } else {
                ll_edit.setVisibility(View.GONE);
            }
            if (orderInfo.getBookingStatus().equals("已审核") || orderInfo.getBookingStatus().equals("挂起")) {
                ll_delete.setVisibility(View.VISIBLE);
            } else {
                ll_delete.setVisibility(View.GONE);
            }
            if (orderInfo.getBookingStatus().equals("已审核") || orderInfo.getBookingStatus().equals("挂起")
                    || orderInfo.getBookingStatus().equals("认购单证签署") || orderInfo.getBookingStatus().equals("合同锁定")) {
                ll_supplement.setVisibility(View.VISIBLE);
            } else {
                ll_supplement.setVisibility(View.GONE);
            }
        } else if ("追加认购".equals(tradeInfo.getOrderType())) {
            // An additional subscription never offers supplement; edit and delete follow the same
            // two statuses as a plain subscription.
            ll_supplement.setVisibility(View.GONE);
            if (orderInfo.getBookingStatus().equals("已审核") || orderInfo.getBookingStatus().equals("挂起")) {
                ll_edit.setVisibility(View.VISIBLE);
            } else {
                ll_edit.setVisibility(View.GONE);
            }
            if (orderInfo.getBookingStatus().equals("已审核") || orderInfo.getBookingStatus().equals("挂起")) {
                ll_delete.setVisibility(View.VISIBLE);
            } else {
                ll_delete.setVisibility(View.GONE);
            }
        }
        // The server sends these three flags as ints. Only the value 1 shows a button, and any
        // other value hides it.
        if (tradeInfo.getShowSigningBtn() == 1) {
            ll_sign.setVisibility(View.VISIBLE);
        } else {
            ll_sign.setVisibility(View.GONE);
        }
        if (tradeInfo.getShowCancelSigningBtn() == 1) {
            ll_sign_cancel.setVisibility(View.VISIBLE);
        } else {
            ll_sign_cancel.setVisibility(View.GONE);
        }
        if (tradeInfo.getShowDoubleRecordCheck() == 1) {
            ll_shuanglu_shenhe.setVisibility(View.VISIBLE);
        } else {
            ll_shuanglu_shenhe.setVisibility(View.GONE);
        }
        // When all six buttons are hidden, the whole button bar and its separator view are hidden
        // too. Otherwise both are shown again.
        if (ll_edit.getVisibility() == View.GONE
                && ll_delete.getVisibility() == View.GONE
                && ll_sign.getVisibility() == View.GONE
                && ll_sign_cancel.getVisibility() == View.GONE
                && ll_supplement.getVisibility() == View.GONE
                && ll_shuanglu_shenhe.getVisibility() == View.GONE) {
            ((View) ll_edit.getParent()).setVisibility(View.GONE);
            findViewById(R.id.view).setVisibility(View.GONE);
        } else {
            ((View) ll_edit.getParent()).setVisibility(View.VISIBLE);
            findViewById(R.id.view).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like the other three notify methods, this rebuilds the shared list with fixed labels in a
     * fixed order, one row per field, taking values from the last successful response.
     */
    private void notifyProductInfo() {
        productInfoList.clear();
        productInfoList.add(new KeyValueBean("产品名称", productInfo.getProductName()));
        productInfoList.add(new KeyValueBean("产品类别", productInfo.getProductType()));
        productInfoList.add(new KeyValueBean("产品期限", productInfo.getProductDueTime()));
        productInfoList.add(new KeyValueBean("产品受益类型", productInfo.getProductEarnType()));
        productInfoList.add(new KeyValueBean("业绩比较基准%", productInfo.getProfitRate()));
        productInfoList.add(new KeyValueBean("开放日/成立日", productInfo.getOpenDate()));
        productInfoList.add(new KeyValueBean("封账日", productInfo.getCloseAccountDate()));
        productInfoList.add(new KeyValueBean("最后付款日期", productInfo.getLastPaymentDate()));
        adapter.refreshData(productInfoList);
    }

    private void notifyTradeInfo() {
        productInfoList.clear();
        productInfoList.add(new KeyValueBean("订单号", tradeInfo.getBookingCode()));
        productInfoList.add(new KeyValueBean("合同号", tradeInfo.getContractCode()));
        productInfoList.add(new KeyValueBean("订单类型", tradeInfo.getOrderType()));
        productInfoList.add(new KeyValueBean("客户名称", tradeInfo.getCustomeName()));
        productInfoList.add(new KeyValueBean("客户类型", tradeInfo.getCustomeType()));
        productInfoList.add(new KeyValueBean("认购金额(万元)", tradeInfo.getSubscriptionAmount()));
        productInfoList.add(new KeyValueBean("币种", tradeInfo.getCurrency()));
        productInfoList.add(new KeyValueBean("应付金额(万元)", tradeInfo.getMustPayAmount()));
        productInfoList.add(new KeyValueBean("到账金额(万元)", tradeInfo.getArriveAmount()));
        productInfoList.add(new KeyValueBean("下单时间", tradeInfo.getBookingTime()));
        productInfoList.add(new KeyValueBean("下单FA", tradeInfo.getFA()));
        // An empty or null sign type is shown as offline signing, because TextUtils.isEmpty treats
        // null as empty.
        productInfoList.add(new KeyValueBean("签约方式", TextUtils.isEmpty(tradeInfo.getSignType()) ? "线下签约" : tradeInfo.getSignType()));
        productInfoList.add(new KeyValueBean("FA预约/客户在线预约", tradeInfo.getFAorAccount()));
        adapter.refreshData(productInfoList);
    }

    private void notifyOrderInfo() {
        productInfoList.clear();
        productInfoList.add(new KeyValueBean("订单状态", orderInfo.getBookingStatus()));
        productInfoList.add(new KeyValueBean("补录状态", orderInfo.getComplementStatus()));
        productInfoList.add(new KeyValueBean("单证状态", orderInfo.getOrderStatus()));
        productInfoList.add(new KeyValueBean("资金状态", orderInfo.getAmountStatus()));
        productInfoList.add(new KeyValueBean("挂起原因", orderInfo.getHangUpReason()));
        productInfoList.add(new KeyValueBean("认购告知申购书打印", orderInfo.getNoticePrint()));
        productInfoList.add(new KeyValueBean("合同领用", orderInfo.getContractUse()));
        productInfoList.add(new KeyValueBean("允许参与封帐", orderInfo.getAllowCloseAccount()));
        productInfoList.add(new KeyValueBean("是否已封帐", orderInfo.getCloseAccount()));
        productInfoList.add(new KeyValueBean("双录审批意见", orderInfo.getComment()));
        adapter.refreshData(productInfoList);
    }

    private void notifyIncomeInfo() {
        productInfoList.clear();
        productInfoList.add(new KeyValueBean("受益人", incomeInfo.getBenefiter()));
        productInfoList.add(new KeyValueBean("账号", incomeInfo.getAccountNumber()));
        productInfoList.add(new KeyValueBean("银行", incomeInfo.getBankName()));
        productInfoList.add(new KeyValueBean("分行/支行", incomeInfo.getBranch()));
        productInfoList.add(new KeyValueBean("开户银行所在省份", incomeInfo.getBankProvice()));
        productInfoList.add(new KeyValueBean("开户银行所在城市", incomeInfo.getBankCity()));
        productInfoList.add(new KeyValueBean("大额支付系统行号", incomeInfo.getLargePaymentNumber()));
        productInfoList.add(new KeyValueBean("投资者类型", incomeInfo.getInvestorType()));
        adapter.refreshData(productInfoList);
    }

    /**
     * 作废
     */
    final void obsolete() {
        // Sends the stored user id as FAId. On state "true" the activity finishes instead of
        // refetching, so the revoked order is not shown again here.
        networkRequest.setURL(RequestUrl.BookingRevoke + "?BookingId=" + BookingId + "&FAId=" + SharedUtil.getUserId());
        networkRequest.request(2, "交易-认购-订单详情-作废", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                BaseBean bean = gson.fromJson(s, BaseBean.class);
                if ("true".equals(bean.getState())) {
                    finish();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 设置在线签约
     */
    final void sign() {
        // On success the detail is fetched again so the signing buttons and the sign type row
        // reflect the new server flags. Any exception thrown while starting that request is caught
        // and printed.
        networkRequest.setURL(RequestUrl.OnlineSigning + "?BookingId=" + BookingId + "&Userid=" + SharedUtil.getUserId());
        networkRequest.request(2, "交易-认购-订单详情-设置在线签约", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                BaseBean bean = gson.fromJson(s, BaseBean.class);
                if ("true".equals(bean.getState())) {
                    try {
                        getData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 设置线下签约
     */
    final void signCancel() {
        // Mirrors sign with the cancel endpoint. A successful response refetches the detail so the
        // online/offline buttons swap.
        networkRequest.setURL(RequestUrl.CancelOnlineSigning + "?BookingId=" + BookingId + "&Userid=" + SharedUtil.getUserId());
        networkRequest.request(2, "交易-认购-订单详情-取消在线签约", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                BaseBean bean = gson.fromJson(s, BaseBean.class);
                if ("true".equals(bean.getState())) {
                    try {
                        getData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }


    /**
     * Selecting tab 0 first means getData's success renders the trade section. If another tab was
     * open, the selection also fires onTabSelected, which briefly shows trade rows from the
     * previous data until the new response arrives.
     */
    private void refresh() {
        tb_top.getTabAt(0).select();
        getData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refresh();
    }
}
