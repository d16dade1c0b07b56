/*
 * Shows one account, chosen by the AccountId intent extra, across four pager pages and decides
 * which action entries (llUpdate, llDelete, llCanKao, llRenGou, llBuLu, btnRenGou, btnBuLu) it
 * offers. Every resume calls getData, whose callback derives clientType, clientState, jiaoYiState,
 * ApproveStatus and pageType, sets each entry's and tab's visibility, and only then starts the
 * per-page requests, which pick personal or organisation endpoints from the clientType it has just
 * set. Every request goes through the shared networkRequest by setting a URL and then calling
 * request, and each callback fills one ClientDetailsFragment held in listFragments, whose order
 * matches the tab views in listItem. Edit and supplement screens are opened for a result, and
 * returning to this screen resumes it, which refetches everything.
 */
package com.bm.lpgj.activity.client;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.MainFrameActivity.MainFrameAdapter;
import com.bm.lpgj.activity.trade.subscription.create.CommitActivity;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.ItemViewContent;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.client.ClientBaseInfo_GeRenBean;
import com.bm.lpgj.bean.client.ClientBaseInfo_jiGouBean;
import com.bm.lpgj.bean.client.ClientCanKaoBean;
import com.bm.lpgj.bean.client.ClientDetailsBean;
import com.bm.lpgj.bean.client.ClientJiaoYiBean;
import com.bm.lpgj.bean.client.ClientZhaiYao_GeRenBean;
import com.bm.lpgj.bean.client.ClientZhaiYao_JiGouBean;
import com.bm.lpgj.bean.client.RenGouPanDuanBean;
import com.bm.lpgj.fragment.client.ZhunClientFragment;
import com.bm.lpgj.fragment.client.details.ClientDetailsFragment;
import com.bm.lpgj.util.IntentUtil.IntentKey;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.HintDialog;
import com.quarevex.util.MessageUtil;
import com.quarevex.util.network.NetworkRequestUtil.OnCallback;
import com.quarevex.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Tab cells route through onClick; every other entry gets its own lambda in assignViews, and the
 * HintDialog-based actions run their requests from dialog callbacks.
 */
public class ClientDetailsNewActivity extends BaseActivityLuPu implements View.OnClickListener {

    /**
     * This field is static, so each new instance overwrites it in assignViews and again on resume.
     * It always refers to the pager of the most recently resumed instance.
     */
    public static NoScrollViewPager viewPager;
    /**
     * llTabMain becomes visible only after a successful detail fetch; llTab2 and llTab3 are hidden
     * or shown by getData according to clientState and clientType.
     */
    private LinearLayout llTabMain, llTab0, llTab1, llTab2, llTab3;
    /**
     * Indicator views of the four tabs; each is selected and deselected together with the label at
     * the same index.
     */
    private View viewTab0, viewTab1, viewTab2, viewTab3;
    private TextView tvTab0, tvTab1, tvTab2, tvTab3;
    /**
     * Built once in initData over listFragments and handed to the pager there.
     */
    private MainFrameAdapter adapter;
    /**
     * Pages in tab order: page i is the one shown when tab i is tapped, because onClick passes the
     * same index to the pager.
     */
    private List<Fragment> listFragments = new ArrayList<Fragment>();
    /**
     * Label/indicator pairs in the same order as the tabs, so position i here, tab i and pager
     * page i all refer to one another.
     */
    private List<ItemViewContent> listItem = new ArrayList<ItemViewContent>();

    /**
     * Currently selected tab, 0 to 3; onClick overwrites it before switching the pager, so a view
     * id outside the four cases would reselect whatever tab was last chosen.
     */
    private int index = 0;
    /**
     * getData shows or hides each of these after every successful fetch, so their layout defaults
     * only matter until the first response arrives.
     */
    private LinearLayout llOperation, llUpdate, llDelete, llCanKao, llRenGou, llBuLu;
    /**
     * btnRenGou calls the same startRenGou as llRenGou, and btnBuLu opens the same screens as
     * llBuLu; getData never leaves both members of a pair visible in the same state.
     */
    private Button btnBuLu, btnRenGou;//补录与认购按钮

    /**
     * Set in getData: only the exact text "个人客户" gives 1, any other value including null gives 2.
     * It chooses the edit and supplement screens and the summary and basic-info endpoints.
     */
    int clientType = 1;//客户类型  1：个人 2：机构

    /**
     * Only the five status texts in getData change this; an unrecognised status leaves the value
     * from before, which is 1 on the first fetch.
     */
    int clientState = 1;//客户状态  1：准客户可下单 2：准客户不可下单 3：存续、正式、睡眠客户

    /**
     * Only the exact text "未交易" yields 1; anything else, null included, yields 2. It affects the
     * action entries only while clientState is 1.
     */
    int jiaoYiState = 1;//交易类型  1：未交易 2：已交易

    /**
     * Read only while clientState is 2; an approval text outside the three handled cases keeps the
     * previous value.
     */
    int ApproveStatus = 1;  //审批状态(1：""；2："申请"；3："拒绝")

    /**
     * Sent to CommitActivity as the customer name; it stays empty until a detail fetch succeeds.
     */
    String AccountName = "";//客户名字

    /**
     * Set to 101 when the status text contains "准客户", otherwise 102; for example "准客户不可下单" gives
     * 101 and "睡眠客户" gives 102. startRenGou picks its endpoint from it.
     */
    int pageType = 101;//客户类别(101：准客户 102：正式客户)

    /**
     * Static, so it holds the asset proof from whichever instance last completed a detail fetch,
     * not necessarily this one.
     */
    public static String ziChanZhengMing = "";

    @Override
    public void initViews() {
        // The layout must be set before assignViews, since every findViewById there depends on it.
        setContentLayout(R.layout.ac_client_details);
        setTitleBarTitle("客户详情");
        assignViews();
    }

    /**
     * Binds all views, registers tab clicks with onClick and action clicks with lambdas, and fills
     * listItem in tab order so its indices line up with the pager pages created in initData.
     */
    private void assignViews() {
        llTabMain = (LinearLayout) findViewById(R.id.ll_client_details_tab_main);
        llTab0 = (LinearLayout) findViewById(R.id.ll_client_details_tab0);
        tvTab0 = (TextView) findViewById(R.id.tv_client_details_tab0);
        viewTab0 = (View) findViewById(R.id.view_client_details_tab0);
        llTab1 = (LinearLayout) findViewById(R.id.ll_client_details_tab1);
        tvTab1 = (TextView) findViewById(R.id.tv_client_details_tab1);
        viewTab1 = (View) findViewById(R.id.view_client_details_tab1);
        llTab2 = (LinearLayout) findViewById(R.id.ll_client_details_tab2);
        tvTab2 = (TextView) findViewById(R.id.tv_client_details_tab2);
        viewTab2 = (View) findViewById(R.id.view_client_details_tab2);
        llTab3 = (LinearLayout) findViewById(R.id.ll_client_details_tab3);
        tvTab3 = (TextView) findViewById(R.id.tv_client_details_tab3);
        viewTab3 = (View) findViewById(R.id.view_client_details_tab3);
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_client_details_content);
        // With four pages a limit of 3 keeps every page alive once created, which matters because
        // the detail callbacks write into the views of pages that are not on screen.
        viewPager.setOffscreenPageLimit(3);

        llTab0.setOnClickListener(this);
        llTab1.setOnClickListener(this);
        llTab2.setOnClickListener(this);
        llTab3.setOnClickListener(this);

        // Tab 0 starts selected to match the pager's initial page 0; onClick moves the selection
        // later.
        tvTab0.setSelected(true);
        viewTab0.setSelected(true);

        // Each pair couples a tab label with its indicator so onClick can toggle both in one step.
        ItemViewContent itemViewContent0 = new ItemViewContent(tvTab0, viewTab0);
        ItemViewContent itemViewContent1 = new ItemViewContent(tvTab1, viewTab1);
        ItemViewContent itemViewContent2 = new ItemViewContent(tvTab2, viewTab2);
        ItemViewContent itemViewContent3 = new ItemViewContent(tvTab3, viewTab3);
        listItem.add(itemViewContent0);
        listItem.add(itemViewContent1);
        listItem.add(itemViewContent2);
        listItem.add(itemViewContent3);

        llOperation = (LinearLayout) findViewById(R.id.ll_client_details_operation);
        llUpdate = (LinearLayout) findViewById(R.id.ll_client_details_update);
        llDelete = (LinearLayout) findViewById(R.id.ll_client_details_delete);
        llCanKao = (LinearLayout) findViewById(R.id.ll_client_details_canKao);
        llRenGou = (LinearLayout) findViewById(R.id.ll_client_details_renGou);
        llBuLu = (LinearLayout) findViewById(R.id.ll_client_details_buLu);
        btnBuLu = (Button) findViewById(R.id.btn_client_details_bulu);
        btnRenGou = (Button) findViewById(R.id.btn_client_details_rengou);


        // Both branches build the same bundle with the AccountId extra and pageType 107; only the
        // target screen differs by clientType. request_edit_succeed is the request code, and the
        // refetch after returning comes from onResume rather than from a result handler here.
        llUpdate.setOnClickListener(v -> {
            if (1 == clientType) {
                Bundle bundle = new Bundle();
                bundle.putString(IntentKey.AccountId, getIntent().getStringExtra(IntentKey.AccountId));
                bundle.putInt(IntentKey.pageType, 107);
                startActivityForResult(EditPersonalActivity.class, bundle, request_edit_succeed);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(IntentKey.AccountId, getIntent().getStringExtra(IntentKey.AccountId));
                bundle.putInt(IntentKey.pageType, 107);
                startActivityForResult(EditCompanyActivity.class, bundle, request_edit_succeed);
            }
        });
        // Nothing is sent until the user confirms; delete runs only from onConfirm, and the dialog
        // is dismissed on either choice.
        llDelete.setOnClickListener(v -> {
            final HintDialog hintDialog = new HintDialog(mContext);
            hintDialog.tvTitle.setText("删除客户");
            hintDialog.tvContent.setText("你确定执行此操作吗？");
            hintDialog.show();
            hintDialog.setOnCallback(new HintDialog.OnCallback() {
                @Override
                public void onCancel() {
                    super.onCancel();
                    hintDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    super.onConfirm();
                    // delete only sends the request; closing this screen happens in its callback
                    // once the server answers with state "true".
                    delete();
                    hintDialog.dismiss();
                }
            });
        });
        // Opens CanKaoActivity with only the AccountId extra and does not wait for a result.
        llCanKao.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(IntentKey.AccountId, getIntent().getStringExtra(IntentKey.AccountId));
            startActivity(CanKaoActivity.class, bundle);
        });
        // Same action as btnRenGou; which of the two is visible depends on clientType and
        // clientState as set in getData.
        llRenGou.setOnClickListener(v -> {
            startRenGou();
        });
        // Identical to the btnBuLu handler: the target screen follows clientType and it is opened
        // for a result with request code 1000.
        llBuLu.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(IntentKey.AccountId, getIntent().getStringExtra(IntentKey.AccountId));
            if (1 == clientType) {
                startActivityForResult(EditBuLuPersonalActivity.class, bundle, request_edit_succeed);
            } else {
                startActivityForResult(EditBuLuCompanyActivity.class, bundle, request_edit_succeed);
            }
        });
        btnRenGou.setOnClickListener(v -> {
            startRenGou();
        });
        btnBuLu.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(IntentKey.AccountId, getIntent().getStringExtra(IntentKey.AccountId));
            if (1 == clientType) {
                startActivityForResult(EditBuLuPersonalActivity.class, bundle, request_edit_succeed);
            } else {
                startActivityForResult(EditBuLuCompanyActivity.class, bundle, request_edit_succeed);
            }
        });

    }

    //准客户或者正式客户认购
    private void startRenGou() {
        // The label starts with the "准客户" wording and changes only when pageType is not 101; it is
        // used only as the descriptive name passed to request.
        String customerName = "准客户";
        // pageType 101 selects AccountBookingAddVis and any other value selects
        // SAccountBookingAddVis; both take the same AccountId query parameter.
        if (101 == pageType) {
            networkRequest.setURL(RequestUrl.AccountBookingAddVis + "?AccountId=" + getIntent().getStringExtra(IntentKey.AccountId));
        } else {
            networkRequest.setURL(RequestUrl.SAccountBookingAddVis + "?AccountId=" + getIntent().getStringExtra(IntentKey.AccountId));
            customerName = "正式客户";
        }
        networkRequest.request(2, customerName + "-认购判断", null, true, new OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Only the exact state "true" opens CommitActivity; any other value, null
                // included, shows the server message instead.
                RenGouPanDuanBean bean = gson.fromJson(json, RenGouPanDuanBean.class);
                if ("true".equals(bean.getState())) {
                    Bundle bundle = new Bundle();
                    // AccountName comes from the most recent detail fetch, so it reflects whatever
                    // getData last stored.
                    bundle.putString(IntentKey.customerName, AccountName);
                    bundle.putString(IntentKey.AccountId, getIntent().getStringExtra(IntentKey.AccountId));
                    // Every flag and contact value is read from the first element of data, so a
                    // "true" response must carry at least one entry.
                    bundle.putString(IntentKey.IsShowContract, bean.getData().get(0).getIsContract());
                    bundle.putString(IntentKey.IsShowInvestors, bean.getData().get(0).getIsInvestors());
                    bundle.putString(IntentKey.IsShowProduct, bean.getData().get(0).getIsProduct());
                    bundle.putString(IntentKey.userName, bean.getData().get(0).getCompanyContract());
                    bundle.putString(IntentKey.userPhone, bean.getData().get(0).getContacMobilephone());
                    startActivity(CommitActivity.class, bundle);
                } else {
                    showToast(bean.getMsg());
                }
            }
        });

    }

    /**
     * Sends the delete request for the AccountId extra; on state "true" it sets a result and
     * finishes, otherwise it shows the server message and this screen stays open.
     */
    final void delete() {
        networkRequest.setURL(RequestUrl.AccountDelete + "?AccountId=" + getIntent().getStringExtra(IntentKey.AccountId));
        networkRequest.request(2, "准客户--删除（个人、企业 ）", null, true, new OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                BaseBean bean = gson.fromJson(json, BaseBean.class);
                if ("true".equals(bean.getState())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ZhunClientFragment.class);
                    // request_edit_succeed doubles as the result code, so the caller receives 1000
                    // after a deletion, the same number the edit and supplement screens are
                    // started with.
                    setResult(request_edit_succeed, intent);
                    finishActivity();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void initData() {
        // Creates the four pages that every detail callback writes into; they must exist before
        // the first response arrives, otherwise the fragment fields read there would be null.
        fragment0 = new ClientDetailsFragment();
        fragment1 = new ClientDetailsFragment();
        fragment2 = new ClientDetailsFragment();
        fragment3 = new ClientDetailsFragment();
        // Added in tab order so page i pairs with tab i in onClick.
        listFragments.add(fragment0);
        listFragments.add(fragment1);
        listFragments.add(fragment2);
        listFragments.add(fragment3);
        // The adapter receives listFragments as built here, so its page order is fragment0 to
        // fragment3.
        adapter = new MainFrameAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        // Refetching on each resume refreshes the screen after the edit, supplement, reference and
        // subscription screens return.
        super.onResume();
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_client_details_content);
        // Every per-page request is started from this fetch's callback, so a resume refreshes all
        // pages, not just the action entries.
        getData();
    }

    ClientDetailsFragment fragment0, fragment1, fragment2, fragment3;

    /**
     * Used as the request code when opening edit and supplement screens and as the result code
     * after a successful delete.
     */
    public static final int request_edit_succeed = 1000;

    @Override
    public void onClick(View view) {
        // Maps the tapped cell to its index; for example tapping llTab2 sets index 2, shows page 2
        // and leaves only pair 2 selected.
        switch (view.getId()) {
            case R.id.ll_client_details_tab0:
                index = 0;
                break;
            case R.id.ll_client_details_tab1:
                index = 1;
                break;
            case R.id.ll_client_details_tab2:
                index = 2;
                break;
            case R.id.ll_client_details_tab3:
                index = 3;
                break;
        }
        // The false argument switches pages without the scroll animation.
        viewPager.setCurrentItem(index, false);
        // Walks all four pairs so exactly one stays selected, clearing whichever tab was selected
        // before.
        for (int i = 0; i < listItem.size(); i++) {
            ItemViewContent itemViewContent = listItem.get(i);
            if (index == i) {
                itemViewContent.getTv().setSelected(true);
                itemViewContent.getView().setSelected(true);
            } else {
                itemViewContent.getTv().setSelected(false);
                itemViewContent.getView().setSelected(false);
            }
        }
    }

    /**
     * First element of the latest detail response; each successful fetch replaces it.
     */
    ClientDetailsBean.DataBean data;

    /**
     * Fetches the account record, derives the state fields, applies the visibility rules for
     * action entries and tabs, then starts the requests that fill pages 0 to 3. The order matters
     * because clientZhaiYao, clientBaseInfo, clientJiaoYi and getCanKao all branch on values set
     * earlier in this callback.
     */
    private void getData() {

        // The AccountId extra is appended as the query value; the same extra identifies the
        // account in every request in this activity.
        networkRequest.setURL(RequestUrl.GetAccountDetail + "?AccountId=" + getIntent().getStringExtra(IntentKey.AccountId));
        networkRequest.request(1, "客户详情", null, true, new OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                ClientDetailsBean bean = gson.fromJson(json, ClientDetailsBean.class);
                // On any state other than "true" only a toast appears, so the action bar, the tabs
                // and all state fields keep their previous values.
                if ("true".equals(bean.getState())) {

                    // The action bar is revealed first; the branches below then show or hide each
                    // entry inside it.
                    llOperation.setVisibility(View.VISIBLE);

                    // Only the first element is read, so a "true" response must contain at least
                    // one data entry.
                    data = bean.getData().get(0);

                    // The response comes in two shapes: when getDetail().getBin() is non-null the
                    // Bin and Sum parts are read, otherwise the BasicInfoBuss and SummaryBuss
                    // parts of AccountBussiDetail. Both branches derive the same five fields by
                    // the same rules.
                    if (data.getDetail().getBin() != null) {

                        clientType = "个人客户".equals(data.getDetail().getBin().getAccountType()) ? 1 : 2;//客户类型  1：个人 2：机构
                        AccountName = data.getDetail().getBin().getAccountName();
                        // The status text must be non-null here, since both contains and the
                        // switch below dereference it.
                        pageType = data.getDetail().getSum().getAccountStatus().contains("准客户") ? 101 : 102;//客户类别(101：准客户 102：正式客户)

                        // A status outside these five texts matches no case and leaves clientState
                        // as it was.
                        switch (data.getDetail().getSum().getAccountStatus()) {
                            case "准客户可下单":
                                clientState = 1;
                                break;
                            case "准客户不可下单":
                                clientState = 2;
                                break;
                            case "存续客户":
                            case "正式客户":
                            case "睡眠客户":
                                clientState = 3;
                                break;
                        }

                        // A null JY status is not "未交易", so it counts as traded (2).
                        if ("未交易".equals(data.getDetail().getBin().getJYStatus()))
                            jiaoYiState = 1;
                        else
                            jiaoYiState = 2;


                        // A switch on a String throws when the value is null; an empty approval
                        // text maps to 1.
                        switch (data.getDetail().getBin().getApproveStatus()) {
                            case "":
                                ApproveStatus = 1;
                                break;
                            case "申请":
                                ApproveStatus = 2;
                                break;
                            case "拒绝":
                                ApproveStatus = 3;
                                break;
                        }
                    } else {

                        // Same derivation as the Bin branch, applied to the business-detail shape.
                        clientType = "个人客户".equals(data.getAccountBussiDetail().getBasicInfoBuss().getAccountType()) ? 1 : 2;//客户类型  1：个人 2：机构
                        AccountName = data.getAccountBussiDetail().getBasicInfoBuss().getAccountName();
                        pageType = data.getAccountBussiDetail().getSummaryBuss().getAccountStatus().contains("准客户") ? 101 : 102;//客户类别(101：准客户 102：正式客户)

                        // Statuses that match none of the five cases keep the previous
                        // clientState, exactly as in the other branch.
                        switch (data.getAccountBussiDetail().getSummaryBuss().getAccountStatus()) {
                            case "准客户可下单":
                                clientState = 1;
                                break;
                            case "准客户不可下单":
                                clientState = 2;
                                break;
                            case "存续客户":
                            case "正式客户":
                            case "睡眠客户":
                                clientState = 3;
                                break;
                        }

                        if ("未交易".equals(data.getAccountBussiDetail().getBasicInfoBuss().getJYStatus()))
                            jiaoYiState = 1;
                        else
                            jiaoYiState = 2;


                        switch (data.getAccountBussiDetail().getBasicInfoBuss().getApproveStatus()) {
                            case "":
                                ApproveStatus = 1;
                                break;
                            case "申请":
                                ApproveStatus = 2;
                                break;
                            case "拒绝":
                                ApproveStatus = 3;
                                break;
                        }
                    }

                    // Personal clients (1) keep llCanKao visible in every state and use
                    // setShowItem codes 1 or 2; organisations hide llCanKao in every state and use
                    // codes 3 or 4.
                    if (1 == clientType) {

                        //准客户可下单
                        if (1 == clientState) {
                            //未交易
                            if (1 == jiaoYiState) {
                                // Untraded clients in state 1 may still be edited and deleted;
                                // once traded only llCanKao, llRenGou and llBuLu remain, and the
                                // two standalone buttons stay hidden either way.
                                llUpdate.setVisibility(View.VISIBLE);
                                llDelete.setVisibility(View.VISIBLE);
                                llCanKao.setVisibility(View.VISIBLE);
                                llRenGou.setVisibility(View.VISIBLE);
                                llBuLu.setVisibility(View.VISIBLE);
                                btnRenGou.setVisibility(View.GONE);
                                btnBuLu.setVisibility(View.GONE);
                            } else {
                                llUpdate.setVisibility(View.GONE);
                                llDelete.setVisibility(View.GONE);
                                llCanKao.setVisibility(View.VISIBLE);
                                llRenGou.setVisibility(View.VISIBLE);
                                llBuLu.setVisibility(View.VISIBLE);
                                btnRenGou.setVisibility(View.GONE);
                                btnBuLu.setVisibility(View.GONE);
                            }
                            // Each page gets the same code, and it depends only on clientType and
                            // clientState, never on trade or approval state.
                            fragment0.restsInfoFragment.setShowItem(1);
                            fragment1.restsInfoFragment.setShowItem(1);
                            fragment2.restsInfoFragment.setShowItem(1);
                            fragment3.restsInfoFragment.setShowItem(1);

                            //准客户不可下单
                        } else if (2 == clientState) {

                            // Approval state 2 hides llUpdate and llDelete while 1 and 3 allow
                            // both; in all three btnBuLu is shown and llRenGou and llBuLu are
                            // hidden.
                            switch (ApproveStatus) {
                                case 1:
                                    llUpdate.setVisibility(View.VISIBLE);
                                    llDelete.setVisibility(View.VISIBLE);
                                    llCanKao.setVisibility(View.VISIBLE);
                                    llRenGou.setVisibility(View.GONE);
                                    llBuLu.setVisibility(View.GONE);
                                    btnRenGou.setVisibility(View.GONE);
                                    btnBuLu.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    llUpdate.setVisibility(View.GONE);
                                    llDelete.setVisibility(View.GONE);
                                    llCanKao.setVisibility(View.VISIBLE);
                                    llRenGou.setVisibility(View.GONE);
                                    llBuLu.setVisibility(View.GONE);
                                    btnRenGou.setVisibility(View.GONE);
                                    btnBuLu.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    llUpdate.setVisibility(View.VISIBLE);
                                    llDelete.setVisibility(View.VISIBLE);
                                    llCanKao.setVisibility(View.VISIBLE);
                                    llRenGou.setVisibility(View.GONE);
                                    llBuLu.setVisibility(View.GONE);
                                    btnRenGou.setVisibility(View.GONE);
                                    btnBuLu.setVisibility(View.VISIBLE);
                                    break;
                            }

                            fragment0.restsInfoFragment.setShowItem(1);
                            fragment1.restsInfoFragment.setShowItem(1);
                            fragment2.restsInfoFragment.setShowItem(1);
                            fragment3.restsInfoFragment.setShowItem(1);


                            //存续、正式、睡眠客户
                        } else if (3 == clientState) {

                            // State 3 offers no edit or delete, and subscription is reached only
                            // through btnRenGou.
                            llUpdate.setVisibility(View.GONE);
                            llDelete.setVisibility(View.GONE);
                            llCanKao.setVisibility(View.VISIBLE);
                            llRenGou.setVisibility(View.GONE);
                            llBuLu.setVisibility(View.GONE);
                            btnRenGou.setVisibility(View.VISIBLE);
                            btnBuLu.setVisibility(View.GONE);

                            // Code 2 is used for personal clients in state 3 only; states 1 and 2
                            // share code 1.
                            fragment0.restsInfoFragment.setShowItem(2);
                            fragment1.restsInfoFragment.setShowItem(2);
                            fragment2.restsInfoFragment.setShowItem(2);
                            fragment3.restsInfoFragment.setShowItem(2);

                        }
                    } else {

                        //准客户可下单
                        if (1 == clientState) {
                            //未交易
                            if (1 == jiaoYiState) {
                                // Mirrors the personal state-1 branch except that llCanKao is
                                // hidden in both trade states.
                                llUpdate.setVisibility(View.VISIBLE);
                                llDelete.setVisibility(View.VISIBLE);
                                llCanKao.setVisibility(View.GONE);
                                llRenGou.setVisibility(View.VISIBLE);
                                llBuLu.setVisibility(View.VISIBLE);
                                btnRenGou.setVisibility(View.GONE);
                                btnBuLu.setVisibility(View.GONE);
                            } else {
                                llUpdate.setVisibility(View.GONE);
                                llDelete.setVisibility(View.GONE);
                                llCanKao.setVisibility(View.GONE);
                                llRenGou.setVisibility(View.VISIBLE);
                                llBuLu.setVisibility(View.VISIBLE);
                                btnRenGou.setVisibility(View.GONE);
                                btnBuLu.setVisibility(View.GONE);
                            }
                            // Organisations in states 1 and 2 share code 3.
                            fragment0.restsInfoFragment.setShowItem(3);
                            fragment1.restsInfoFragment.setShowItem(3);
                            fragment2.restsInfoFragment.setShowItem(3);
                            fragment3.restsInfoFragment.setShowItem(3);


                            //准客户不可下单
                        } else if (2 == clientState) {

                            // Same approval rules as the personal branch, with llCanKao hidden in
                            // every case.
                            switch (ApproveStatus) {
                                case 1:
                                    llUpdate.setVisibility(View.VISIBLE);
                                    llDelete.setVisibility(View.VISIBLE);
                                    llCanKao.setVisibility(View.GONE);
                                    llRenGou.setVisibility(View.GONE);
                                    llBuLu.setVisibility(View.GONE);
                                    btnRenGou.setVisibility(View.GONE);
                                    btnBuLu.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    llUpdate.setVisibility(View.GONE);
                                    llDelete.setVisibility(View.GONE);
                                    llCanKao.setVisibility(View.GONE);
                                    llRenGou.setVisibility(View.GONE);
                                    llBuLu.setVisibility(View.GONE);
                                    btnRenGou.setVisibility(View.GONE);
                                    btnBuLu.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    llUpdate.setVisibility(View.VISIBLE);
                                    llDelete.setVisibility(View.VISIBLE);
                                    llCanKao.setVisibility(View.GONE);
                                    llRenGou.setVisibility(View.GONE);
                                    llBuLu.setVisibility(View.GONE);
                                    btnRenGou.setVisibility(View.GONE);
                                    btnBuLu.setVisibility(View.VISIBLE);
                                    break;
                            }

                            fragment0.restsInfoFragment.setShowItem(3);
                            fragment1.restsInfoFragment.setShowItem(3);
                            fragment2.restsInfoFragment.setShowItem(3);
                            fragment3.restsInfoFragment.setShowItem(3);

                            //存续、正式、睡眠客户
                        } else if (3 == clientState) {

                            // Only btnRenGou remains for organisations in state 3.
                            llUpdate.setVisibility(View.GONE);
                            llDelete.setVisibility(View.GONE);
                            llCanKao.setVisibility(View.GONE);
                            llRenGou.setVisibility(View.GONE);
                            llBuLu.setVisibility(View.GONE);
                            btnRenGou.setVisibility(View.VISIBLE);
                            btnBuLu.setVisibility(View.GONE);

                            // Code 4 is the organisation counterpart of personal code 2.
                            fragment0.restsInfoFragment.setShowItem(4);
                            fragment1.restsInfoFragment.setShowItem(4);
                            fragment2.restsInfoFragment.setShowItem(4);
                            fragment3.restsInfoFragment.setShowItem(4);
                        }
                    }


                    // Tab setup: personal clients keep tab 3 and load its data, while
                    // organisations hide it; for both types llTab2 and the clientJiaoYi request
                    // appear only when clientState is 3.
                    if (1 == clientType) {

                        // For personal clients this reads the asset proof from the same response
                        // shape the block above used.
                        ziChanZhengMing = data.getDetail().getBin() != null ? data.getDetail().getSum().getAssetProof() : data.getAccountBussiDetail().getSummaryBuss().getAssetProof();

                        // Tab labels are set here on every fetch, after the state fields they
                        // depend on.
                        tvTab0.setText("客户摘要");
                        fragment0.llMain.setVisibility(View.VISIBLE);
                        // llFuJian is hidden on each personal page, and llLuCaiZhu and
                        // llGuanLianJiGou are shown only for state-3 clients; nothing in this
                        // block hides those two again.
                        fragment0.restsInfoFragment.llFuJian.setVisibility(View.GONE);
                        if (3 == clientState) {
                            fragment0.restsInfoFragment.llLuCaiZhu.setVisibility(View.VISIBLE);
                            fragment0.restsInfoFragment.llGuanLianJiGou.setVisibility(View.VISIBLE);
                        }


                        tvTab1.setText("基本信息");
                        fragment1.llMain.setVisibility(View.VISIBLE);
                        fragment1.restsInfoFragment.llFuJian.setVisibility(View.GONE);
                        if (3 == clientState) {
                            fragment1.restsInfoFragment.llLuCaiZhu.setVisibility(View.VISIBLE);
                            fragment1.restsInfoFragment.llGuanLianJiGou.setVisibility(View.VISIBLE);
                        }

                        // The trade request runs only when its tab is visible, so page 2 is filled
                        // only for state-3 clients.
                        if (3 == clientState) {
                            llTab2.setVisibility(View.VISIBLE);
                            tvTab2.setText("交易记录");
                            fragment2.llMain.setVisibility(View.VISIBLE);
                            fragment2.restsInfoFragment.llFuJian.setVisibility(View.GONE);
                            fragment2.restsInfoFragment.llLuCaiZhu.setVisibility(View.VISIBLE);
                            fragment2.restsInfoFragment.llGuanLianJiGou.setVisibility(View.VISIBLE);
                            clientJiaoYi();
                        } else
                            llTab2.setVisibility(View.GONE);


                        tvTab3.setText("参考信息");
                        fragment3.llMain.setVisibility(View.VISIBLE);
                        fragment3.restsInfoFragment.llFuJian.setVisibility(View.GONE);
                        if (3 == clientState) {
                            fragment3.restsInfoFragment.llLuCaiZhu.setVisibility(View.VISIBLE);
                            fragment3.restsInfoFragment.llGuanLianJiGou.setVisibility(View.VISIBLE);
                        }
                        // Only personal clients fetch page 3's data, matching the organisation
                        // branch hiding llTab3.
                        getCanKao();

                    } else {

                        // For organisations this reads the asset proof from the same response
                        // shape that set clientType.
                        ziChanZhengMing = data.getDetail().getBin() != null ? data.getDetail().getSum().getAssetProof() : data.getAccountBussiDetail().getSummaryBuss().getAssetProof();
                        // For organisations only llMain is shown on each page; no
                        // restsInfoFragment entries are toggled here.
                        tvTab0.setText("客户摘要");
                        fragment0.llMain.setVisibility(View.VISIBLE);

                        tvTab1.setText("基本信息");
                        fragment1.llMain.setVisibility(View.VISIBLE);

                        if (3 == clientState) {
                            llTab2.setVisibility(View.VISIBLE);
                            tvTab2.setText("交易记录");
                            fragment2.llMain.setVisibility(View.VISIBLE);
                            clientJiaoYi();
                        } else
                            llTab2.setVisibility(View.GONE);

                        // Organisations never show tab 3 and never start the getCanKao request.
                        llTab3.setVisibility(View.GONE);

                    }
                    // Called only after clientType is set from this response, because both pick
                    // personal or organisation endpoints from it.
                    clientZhaiYao();
                    clientBaseInfo();
                    // The tab row appears only after a successful fetch and after every label
                    // above has been set.
                    llTabMain.setVisibility(View.VISIBLE);
                } else {
                    showToast(bean.getMsg());
                }

            }

        });

    }

    /**
     * 客户摘要
     */
    private void clientZhaiYao() {

        // The same AccountId extra is sent under the CustomerId query key.
        if (1 == clientType) {
            networkRequest.setURL(RequestUrl.Customer_GetPersonalCustomerSummary + "?CustomerId=" + mContext.getIntent().getStringExtra(IntentKey.AccountId));
            networkRequest.request(1, "客户摘要-个人", null, true, new OnCallback() {
                @Override
                public void onSuccess(String json) {
                    super.onSuccess(json);
                    // Only the exact state "true" fills the page; otherwise the server message is
                    // shown and page 0 keeps its earlier rows.
                    ClientZhaiYao_GeRenBean bean = gson.fromJson(json, ClientZhaiYao_GeRenBean.class);
                    if ("true".equals(bean.getState())) {

                        // Seventeen rows in this fixed order go to page 0, each read from the
                        // first data element, so the response must carry at least one entry.
                        KeyValueBean item0 = new KeyValueBean("客户姓名", bean.getData().get(0).getCustomerName());
                        KeyValueBean item1 = new KeyValueBean("客户代码", bean.getData().get(0).getCustomerCode());
                        KeyValueBean item2 = new KeyValueBean("风险等级", bean.getData().get(0).getCustomerRiskLevel());
                        KeyValueBean item3 = new KeyValueBean("投资者类型", bean.getData().get(0).getInvestorType());
                        KeyValueBean item4 = new KeyValueBean("客户级别", bean.getData().get(0).getCustomerLevel());
                        KeyValueBean item5 = new KeyValueBean("最近6个月月均存续规模（万元）", bean.getData().get(0).getSurvivingScaleAverageMonth());
                        KeyValueBean item6 = new KeyValueBean("存续规模峰值（万元）", bean.getData().get(0).getDayMaxScale());
                        KeyValueBean item7 = new KeyValueBean("出生日期", bean.getData().get(0).getCustomerBirthday());
                        KeyValueBean item8 = new KeyValueBean("移动电话", bean.getData().get(0).getMobile());
                        KeyValueBean item9 = new KeyValueBean("累计认购规模（万元）", bean.getData().get(0).getAccumulatedSubscriptionScale());
                        KeyValueBean item10 = new KeyValueBean("累计认购次数", bean.getData().get(0).getAccumulatedTimes());
                        KeyValueBean item11 = new KeyValueBean("存续规模（万元）", bean.getData().get(0).getSurvivingScale());
                        KeyValueBean item12 = new KeyValueBean("存续产品数", bean.getData().get(0).getSurvivingProducts());
                        KeyValueBean item13 = new KeyValueBean("公募累计认购规模（万元）", bean.getData().get(0).getPublicAccumulatedSubscriptionScale());
                        KeyValueBean item14 = new KeyValueBean("公募累计认购次数", bean.getData().get(0).getPublicAccumulatedTimes());
                        KeyValueBean item15 = new KeyValueBean("公募存续规模（万元）", bean.getData().get(0).getPublicSurvivingScale());
                        KeyValueBean item16 = new KeyValueBean("公募存续产品数", bean.getData().get(0).getPublicSurvivingProducts());
                        List<KeyValueBean> list = new ArrayList<>();
                        list.add(item0);
                        list.add(item1);
                        list.add(item2);
                        list.add(item3);
                        list.add(item4);
                        list.add(item5);
                        list.add(item6);
                        list.add(item7);
                        list.add(item8);
                        list.add(item9);
                        list.add(item10);
                        list.add(item11);
                        list.add(item12);
                        list.add(item13);
                        list.add(item14);
                        list.add(item15);
                        list.add(item16);
                        fragment0.baseInfoFragment.setData(list);

                        // The counts go to all four pages, so every tab shows the same figures;
                        // the third argument is an empty string in every call in this activity.
                        fragment0.restsInfoFragment.setCount(bean.getData().get(0).getContractCount(), bean.getData().get(0).getRiskQuestionnaire(), "", bean.getData().get(0).getOrganizationCount());
                        fragment1.restsInfoFragment.setCount(bean.getData().get(0).getContractCount(), bean.getData().get(0).getRiskQuestionnaire(), "", bean.getData().get(0).getOrganizationCount());
                        fragment2.restsInfoFragment.setCount(bean.getData().get(0).getContractCount(), bean.getData().get(0).getRiskQuestionnaire(), "", bean.getData().get(0).getOrganizationCount());
                        fragment3.restsInfoFragment.setCount(bean.getData().get(0).getContractCount(), bean.getData().get(0).getRiskQuestionnaire(), "", bean.getData().get(0).getOrganizationCount());
                    } else {
                        showToast(bean.getMsg());
                    }

                }
            });
        } else {
            // Organisation summary uses its own endpoint and bean, again keyed by the AccountId
            // extra under CustomerId.
            networkRequest.setURL(RequestUrl.Customer_GetOrganizationCustomerSummary + "?CustomerId=" + mContext.getIntent().getStringExtra(IntentKey.AccountId));
            networkRequest.request(1, "客户摘要-机构", null, true, new OnCallback() {
                @Override
                public void onSuccess(String json) {
                    super.onSuccess(json);
                    ClientZhaiYao_JiGouBean bean = gson.fromJson(json, ClientZhaiYao_JiGouBean.class);
                    if ("true".equals(bean.getState())) {
                        // Seventeen organisation rows replace the personal ones on page 0; labels
                        // differ but the row count is the same.
                        KeyValueBean item0 = new KeyValueBean("客户名称", bean.getData().get(0).getCustomerName());
                        KeyValueBean item1 = new KeyValueBean("客户代码", bean.getData().get(0).getCustomerCode());
                        KeyValueBean item2 = new KeyValueBean("风险等级", bean.getData().get(0).getRiskLevel());
                        KeyValueBean item3 = new KeyValueBean("投资者类型", bean.getData().get(0).getInvestorType());
                        KeyValueBean item4 = new KeyValueBean("客户级别", bean.getData().get(0).getCustomerLevel());
                        KeyValueBean item5 = new KeyValueBean("最近6个月月均存续规模（万元）", bean.getData().get(0).getSurvivingScaleAverageMonth());
                        KeyValueBean item6 = new KeyValueBean("存续规模峰值（万元）", bean.getData().get(0).getDayMaxScale());
                        KeyValueBean item7 = new KeyValueBean("法定代表人", bean.getData().get(0).getLegalRepresentative());
                        KeyValueBean item8 = new KeyValueBean("法定代表人出生日期", bean.getData().get(0).getLRBirthday());
                        KeyValueBean item9 = new KeyValueBean("法定代表人移动电话", bean.getData().get(0).getLRMobile());
                        KeyValueBean item10 = new KeyValueBean("机构联系人", bean.getData().get(0).getOrganizationContacter());
                        KeyValueBean item11 = new KeyValueBean("机构联系人出生日期", bean.getData().get(0).getOCBirthday());
                        KeyValueBean item12 = new KeyValueBean("机构联系人移动电话", bean.getData().get(0).getOCMobile());
                        KeyValueBean item13 = new KeyValueBean("累计认购金额（万元）", bean.getData().get(0).getAccumulatedSubscriptionScale());
                        KeyValueBean item14 = new KeyValueBean("累计认购次数", bean.getData().get(0).getAccumulatedTimes());
                        KeyValueBean item15 = new KeyValueBean("存续规模（万元）", bean.getData().get(0).getSurvivingScale());
                        KeyValueBean item16 = new KeyValueBean("存续产品数", bean.getData().get(0).getSurvivingProducts());
                        List<KeyValueBean> list = new ArrayList<>();
                        list.add(item0);
                        list.add(item1);
                        list.add(item2);
                        list.add(item3);
                        list.add(item4);
                        list.add(item5);
                        list.add(item6);
                        list.add(item7);
                        list.add(item8);
                        list.add(item9);
                        list.add(item10);
                        list.add(item11);
                        list.add(item12);
                        list.add(item13);
                        list.add(item14);
                        list.add(item15);
                        list.add(item16);
                        fragment0.baseInfoFragment.setData(list);

                        // The organisation form of setCount takes three arguments and no
                        // organisation count.
                        fragment0.restsInfoFragment.setCount(bean.getData().get(0).getContractCount(), bean.getData().get(0).getRiskQuestionnaire(), "");
                        fragment1.restsInfoFragment.setCount(bean.getData().get(0).getContractCount(), bean.getData().get(0).getRiskQuestionnaire(), "");
                        fragment2.restsInfoFragment.setCount(bean.getData().get(0).getContractCount(), bean.getData().get(0).getRiskQuestionnaire(), "");
                        fragment3.restsInfoFragment.setCount(bean.getData().get(0).getContractCount(), bean.getData().get(0).getRiskQuestionnaire(), "");
                    } else {
                        showToast(bean.getMsg());
                    }

                }
            });
        }


    }


    /**
     * 客户基本信息
     */
    private void clientBaseInfo() {

        // Fills page 1 with 15 rows for personal clients or 23 for organisations, each from the
        // first data element of the response.
        if (1 == clientType) {
            networkRequest.setURL(RequestUrl.Customer_GetPersonalCustomerBasicInfo + "?CustomerId=" + mContext.getIntent().getStringExtra(IntentKey.AccountId));
            networkRequest.request(1, "基本信息-个人", null, true, new OnCallback() {
                @Override
                public void onSuccess(String json) {
                    super.onSuccess(json);
                    ClientBaseInfo_GeRenBean bean = gson.fromJson(json, ClientBaseInfo_GeRenBean.class);
                    if ("true".equals(bean.getState())) {
                        // Rows keep this order on the page; changing the list order changes the
                        // display order.
                        KeyValueBean item0 = new KeyValueBean("客户姓名", bean.getData().get(0).getCustomerName());
                        KeyValueBean item1 = new KeyValueBean("拼音/英文-姓", bean.getData().get(0).getCustomerSurname());
                        KeyValueBean item2 = new KeyValueBean("拼音/英文-名", bean.getData().get(0).getCustomerEnglishName());
                        KeyValueBean item3 = new KeyValueBean("客户性别", bean.getData().get(0).getCustomerGender());
                        KeyValueBean item4 = new KeyValueBean("证件类型", bean.getData().get(0).getCardType());
                        KeyValueBean item5 = new KeyValueBean("证件号码", bean.getData().get(0).getCardNo());
                        KeyValueBean item6 = new KeyValueBean("证件有效期", bean.getData().get(0).getCardTerm());
                        KeyValueBean item7 = new KeyValueBean("国籍", bean.getData().get(0).getCustomerCountry());
                        KeyValueBean item8 = new KeyValueBean("常住地国家", bean.getData().get(0).getCustomerResidentCountry());
                        KeyValueBean item9 = new KeyValueBean("常住地省份", bean.getData().get(0).getCustomerResidentProvice());
                        KeyValueBean item10 = new KeyValueBean("常住地城市/区县", bean.getData().get(0).getCustomerResidentCity());
                        KeyValueBean item11 = new KeyValueBean("住址", bean.getData().get(0).getCustomerAddress());
                        KeyValueBean item12 = new KeyValueBean("固定电话", bean.getData().get(0).getCustomerTelephone());
                        KeyValueBean item13 = new KeyValueBean("电子邮件", bean.getData().get(0).getCustomerEmail());
                        KeyValueBean item14 = new KeyValueBean("客户来源", bean.getData().get(0).getCustomerSource());
                        List<KeyValueBean> list = new ArrayList<>();
                        list.add(item0);
                        list.add(item1);
                        list.add(item2);
                        list.add(item3);
                        list.add(item4);
                        list.add(item5);
                        list.add(item6);
                        list.add(item7);
                        list.add(item8);
                        list.add(item9);
                        list.add(item10);
                        list.add(item11);
                        list.add(item12);
                        list.add(item13);
                        list.add(item14);
                        fragment1.baseInfoFragment.setData(list);
                    } else {
                        showToast(bean.getMsg());
                    }

                }
            });
        } else {
            // Organisation basic info uses its own endpoint and bean, sent with the same
            // CustomerId key.
            networkRequest.setURL(RequestUrl.Customer_GetOrganizationCustomerBasicInfo + "?CustomerId=" + mContext.getIntent().getStringExtra(IntentKey.AccountId));
            networkRequest.request(1, "基本信息-机构", null, true, new OnCallback() {
                @Override
                public void onSuccess(String json) {
                    super.onSuccess(json);
                    ClientBaseInfo_jiGouBean bean = gson.fromJson(json, ClientBaseInfo_jiGouBean.class);
                    if ("true".equals(bean.getState())) {
                        KeyValueBean item0 = new KeyValueBean("客户名称", bean.getData().get(0).getCustomerName());
                        KeyValueBean item1 = new KeyValueBean("是否盈利性机构", bean.getData().get(0).getIsProfit());
                        // Items 2, 10, 14, 19 and 22 use the three-argument KeyValueBean
                        // constructor with true; the rest use the two-argument one.
                        KeyValueBean item2 = new KeyValueBean("组织机构代码证", bean.getData().get(0).getOrganizationCode(), true);
                        KeyValueBean item3 = new KeyValueBean("组织机构代码证有效期", bean.getData().get(0).getOrganizationTerm());
                        KeyValueBean item4 = new KeyValueBean("营业执照", bean.getData().get(0).getBusinessLicense());
                        KeyValueBean item5 = new KeyValueBean("营业执照有效期", bean.getData().get(0).getBusinessLicenseTerm());
                        KeyValueBean item6 = new KeyValueBean("税务登记证", bean.getData().get(0).getTaxRegistration());
                        KeyValueBean item7 = new KeyValueBean("税务登记证有效期", bean.getData().get(0).getTaxRegistrationTerm());
                        KeyValueBean item8 = new KeyValueBean("开户许可证", bean.getData().get(0).getAccountLicence());
                        KeyValueBean item9 = new KeyValueBean("开户许可证有效期", bean.getData().get(0).getAccountLicenceTerm());
                        KeyValueBean item10 = new KeyValueBean("公司注册国", bean.getData().get(0).getCompanyContry(), true);
                        KeyValueBean item11 = new KeyValueBean("公司注册省份", bean.getData().get(0).getCompanyProvince());
                        KeyValueBean item12 = new KeyValueBean("公司注册城市/区县", bean.getData().get(0).getCompanyCity());
                        KeyValueBean item13 = new KeyValueBean("公司注册地址", bean.getData().get(0).getCompanyAddress());
                        KeyValueBean item14 = new KeyValueBean("法定代表人", bean.getData().get(0).getLegalPerson(), true);
                        KeyValueBean item15 = new KeyValueBean("法定代表人联系方式", bean.getData().get(0).getLegalTelephone());
                        KeyValueBean item16 = new KeyValueBean("法定代表人证件类型", bean.getData().get(0).getLegalIDType());
                        KeyValueBean item17 = new KeyValueBean("证件号码", bean.getData().get(0).getLegalIDNumber());
                        KeyValueBean item18 = new KeyValueBean("证件有效期", bean.getData().get(0).getLegalIDTerm());
                        KeyValueBean item19 = new KeyValueBean("机构联系人", bean.getData().get(0).getCompanyContact(), true);
                        KeyValueBean item20 = new KeyValueBean("机构联系人办公电话", bean.getData().get(0).getCompanyContactTelephone());
                        KeyValueBean item21 = new KeyValueBean("机构联系人电子邮件", bean.getData().get(0).getCompanyContactEmail());
                        KeyValueBean item22 = new KeyValueBean("客户来源", bean.getData().get(0).getCustomerSource(), true);
                        List<KeyValueBean> list = new ArrayList<>();
                        list.add(item0);
                        list.add(item1);
                        list.add(item2);
                        list.add(item3);
                        list.add(item4);
                        list.add(item5);
                        list.add(item6);
                        list.add(item7);
                        list.add(item8);
                        list.add(item9);
                        list.add(item10);
                        list.add(item11);
                        list.add(item12);
                        list.add(item13);
                        list.add(item14);
                        list.add(item15);
                        list.add(item16);
                        list.add(item17);
                        list.add(item18);
                        list.add(item19);
                        list.add(item20);
                        list.add(item21);
                        list.add(item22);
                        fragment1.baseInfoFragment.setData(list);
                    } else {
                        showToast(bean.getMsg());
                    }

                }
            });
        }


    }

    /**
     * 客户交易
     */
    private void clientJiaoYi() {

        // Fills page 2 with two parallel 25-row tables, RMB first then USD, built with identical
        // labels and order.
        networkRequest.setURL(RequestUrl.CustomerVIP_CustomerBookingDetail + "?AccountId=" + mContext.getIntent().getStringExtra(IntentKey.AccountId));
        networkRequest.request(2, "交易信息", null, true, new OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                ClientJiaoYiBean bean = gson.fromJson(json, ClientJiaoYiBean.class);
                if ("true".equals(bean.getState())) {
                    //切换币种用----start---------------------------------//
                    ClientJiaoYiBean.DataBean.CustomerBookingDetailRMBBean customerBookingDetailRMB = bean.getData().getCustomerBookingDetailRMB();
                    // The device calendar's current year prefixes the first four labels of each
                    // table; if the clock reads year N the first label becomes "N年存量规模（万元）".
                    String nian = Calendar.getInstance().get(Calendar.YEAR) + "";
                    List<KeyValueBean> list = new ArrayList<>();
                    // Values come from the RMB part of data, which must be non-null when state is
                    // "true".
                    KeyValueBean item0 = new KeyValueBean(nian + "年存量规模（万元）", customerBookingDetailRMB.getStockScaleRMB());
                    KeyValueBean item1 = new KeyValueBean(nian + "年新增规模（万元）", customerBookingDetailRMB.getNewScaleRMB());
                    KeyValueBean item2 = new KeyValueBean(nian + "年清算规模（万元）", customerBookingDetailRMB.getClearingScaleRMB());
                    KeyValueBean item3 = new KeyValueBean(nian + "年净增规模（万元）", customerBookingDetailRMB.getNetScaleRMB());
                    // Heading rows carry an empty value and the extra true argument, separating
                    // the groups that follow.
                    KeyValueBean item4 = new KeyValueBean("存续规模类型分布（万元）：", "", true);
                    KeyValueBean item5 = new KeyValueBean("A", customerBookingDetailRMB.getScaleARMB());
                    KeyValueBean item6 = new KeyValueBean("B", customerBookingDetailRMB.getScaleBRMB());
                    KeyValueBean item7 = new KeyValueBean("C", customerBookingDetailRMB.getScaleCRMB());
                    KeyValueBean item8 = new KeyValueBean("存续规模产品分布（万元）：", "", true);
                    KeyValueBean item9 = new KeyValueBean("现金管理类", customerBookingDetailRMB.getSNetScaleRMB());
                    KeyValueBean item10 = new KeyValueBean("固收&类固收", customerBookingDetailRMB.getSFixedIncomeRMB());
                    KeyValueBean item11 = new KeyValueBean("二级市场", customerBookingDetailRMB.getSSecondaryMarketRMB());
                    KeyValueBean item12 = new KeyValueBean("一级市场", customerBookingDetailRMB.getPrimaryMarketRMB());
                    KeyValueBean item13 = new KeyValueBean("累计认购产品数", customerBookingDetailRMB.getABookingNumRMB(), true);
                    KeyValueBean item14 = new KeyValueBean("累计认购规模（万元）", customerBookingDetailRMB.getABookingScaleRMB());
                    KeyValueBean item15 = new KeyValueBean("累计认购规模产品分布（万元）：", "", true);
                    KeyValueBean item16 = new KeyValueBean("现金管理类", customerBookingDetailRMB.getANetScaleRMB());
                    KeyValueBean item17 = new KeyValueBean("固收&类固收", customerBookingDetailRMB.getAFixedIncomeRMB());
                    KeyValueBean item18 = new KeyValueBean("二级市场", customerBookingDetailRMB.getASecondaryMarketRMB());
                    KeyValueBean item19 = new KeyValueBean("一级市场", customerBookingDetailRMB.getAPrimaryMarketRMB());
                    KeyValueBean item20 = new KeyValueBean("累计清算规模（万元）", customerBookingDetailRMB.getAClearingScaleRMB(), true);
                    KeyValueBean item21 = new KeyValueBean("首次认购产品板块", customerBookingDetailRMB.getProductTypeLevelRMB());
                    KeyValueBean item22 = new KeyValueBean("首次认购产品规模（万元）", customerBookingDetailRMB.getProductScaleRMB());
                    KeyValueBean item23 = new KeyValueBean("首次认购时间", customerBookingDetailRMB.getBookingTimeRMB());
                    KeyValueBean item24 = new KeyValueBean("最近一次认购时间", customerBookingDetailRMB.getRecentBookingTimeRMB());
                    list.add(item0);
                    list.add(item1);
                    list.add(item2);
                    list.add(item3);
                    list.add(item4);
                    list.add(item5);
                    list.add(item6);
                    list.add(item7);
                    list.add(item8);
                    list.add(item9);
                    list.add(item10);
                    list.add(item11);
                    list.add(item12);
                    list.add(item13);
                    list.add(item14);
                    list.add(item15);
                    list.add(item16);
                    list.add(item17);
                    list.add(item18);
                    list.add(item19);
                    list.add(item20);
                    list.add(item21);
                    list.add(item22);
                    list.add(item23);
                    list.add(item24);
                    //切换币种用----end---------------------------------//
                    ClientJiaoYiBean.DataBean.CustomerBookingDetailUSDBean customerBookingDetailUSD = bean.getData().getCustomerBookingDetailUSD();
                    // The USD table matches the RMB one row for row, so list and list1 keep the
                    // same length and order.
                    List<KeyValueBean> list1 = new ArrayList<>();
                    KeyValueBean item25 = new KeyValueBean(nian + "年存量规模（万元）", customerBookingDetailUSD.getStockScaleUSD());
                    KeyValueBean item26 = new KeyValueBean(nian + "年新增规模（万元）", customerBookingDetailUSD.getNewScaleUSD());
                    KeyValueBean item27 = new KeyValueBean(nian + "年清算规模（万元）", customerBookingDetailUSD.getClearingScaleUSD());
                    KeyValueBean item28 = new KeyValueBean(nian + "年净增规模（万元）", customerBookingDetailUSD.getNetScaleUSD());
                    KeyValueBean item29 = new KeyValueBean("存续规模类型分布（万元）：", "", true);
                    KeyValueBean item30 = new KeyValueBean("A", customerBookingDetailUSD.getScaleAUSD());
                    KeyValueBean item31 = new KeyValueBean("B", customerBookingDetailUSD.getScaleBUSD());
                    KeyValueBean item32 = new KeyValueBean("C", customerBookingDetailUSD.getScaleCUSD());
                    KeyValueBean item33 = new KeyValueBean("存续规模产品分布（万元）：", "", true);
                    KeyValueBean item34 = new KeyValueBean("现金管理类", customerBookingDetailUSD.getSNetScaleUSD());
                    KeyValueBean item35 = new KeyValueBean("固收&类固收", customerBookingDetailUSD.getSFixedIncomeUSD());
                    KeyValueBean item36 = new KeyValueBean("二级市场", customerBookingDetailUSD.getSSecondaryMarketUSD());
                    KeyValueBean item37 = new KeyValueBean("一级市场", customerBookingDetailUSD.getPrimaryMarketUSD());
                    KeyValueBean item38 = new KeyValueBean("累计认购产品数", customerBookingDetailUSD.getABookingNumUSD(), true);
                    KeyValueBean item39 = new KeyValueBean("累计认购规模（万元）", customerBookingDetailUSD.getABookingScaleUSD());
                    KeyValueBean item40 = new KeyValueBean("累计认购规模产品分布（万元）：", "", true);
                    KeyValueBean item41 = new KeyValueBean("现金管理类", customerBookingDetailUSD.getANetScaleUSD());
                    KeyValueBean item42 = new KeyValueBean("固收&类固收", customerBookingDetailUSD.getAFixedIncomeUSD());
                    KeyValueBean item43 = new KeyValueBean("二级市场", customerBookingDetailUSD.getASecondaryMarketUSD());
                    KeyValueBean item44 = new KeyValueBean("一级市场", customerBookingDetailUSD.getAPrimaryMarketUSD());
                    KeyValueBean item45 = new KeyValueBean("累计清算规模（万元）", customerBookingDetailUSD.getAClearingScaleUSD(), true);
                    KeyValueBean item46 = new KeyValueBean("首次认购产品板块", customerBookingDetailUSD.getProductTypeLevelUSD());
                    KeyValueBean item47 = new KeyValueBean("首次认购产品规模（万元）", customerBookingDetailUSD.getProductScaleUSD());
                    KeyValueBean item48 = new KeyValueBean("首次认购时间", customerBookingDetailUSD.getBookingTimeUSD());
                    KeyValueBean item49 = new KeyValueBean("最近一次认购时间", customerBookingDetailUSD.getRecentBookingTimeUSD());
                    list1.add(item25);
                    list1.add(item26);
                    list1.add(item27);
                    list1.add(item28);
                    list1.add(item29);
                    list1.add(item30);
                    list1.add(item31);
                    list1.add(item32);
                    list1.add(item33);
                    list1.add(item34);
                    list1.add(item35);
                    list1.add(item36);
                    list1.add(item37);
                    list1.add(item38);
                    list1.add(item39);
                    list1.add(item40);
                    list1.add(item41);
                    list1.add(item42);
                    list1.add(item43);
                    list1.add(item44);
                    list1.add(item45);
                    list1.add(item46);
                    list1.add(item47);
                    list1.add(item48);
                    list1.add(item49);
                    // Both lists go to page 2 together, and llMoneyType is shown only after they
                    // are set.
                    fragment2.baseInfoFragment.setData(list, list1);
                    fragment2.baseInfoFragment.llMoneyType.setVisibility(View.VISIBLE);//切换币种表格头
                } else {
                    showToast(bean.getMsg());
                }

            }
        });


    }

    /**
     * 客户参考
     */
    private void getCanKao() {

        // Uses the personal reference endpoint; it runs only for personal clients and again after
        // addCanKao succeeds.
        networkRequest.setURL(RequestUrl.Customer_GetPersonalCustomerReferenceInfo + "?CustomerId=" + mContext.getIntent().getStringExtra(IntentKey.AccountId));
        networkRequest.request(1, "参考显示", null, true, new OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                ClientCanKaoBean bean = gson.fromJson(json, ClientCanKaoBean.class);
                if ("true".equals(bean.getState())) {
                    List<KeyValueBean> list = new ArrayList<>();
                    // Six fixed rows from the first data element; the seventh depends on whether a
                    // memo exists.
                    KeyValueBean item0 = new KeyValueBean("职业分类", bean.getData().get(0).getProfessionType());
                    KeyValueBean item1 = new KeyValueBean("教育水平", bean.getData().get(0).getEducationLevel());
                    KeyValueBean item2 = new KeyValueBean("婚姻状况", bean.getData().get(0).getMaritalStatus());
                    KeyValueBean item3 = new KeyValueBean("子女情况", bean.getData().get(0).getChildrenInfo());
                    KeyValueBean item4 = new KeyValueBean("宗教信仰", bean.getData().get(0).getReligiousBelief());
                    KeyValueBean item5 = new KeyValueBean("兴趣爱好", bean.getData().get(0).getHobby());
                    // TextUtils.isEmpty treats null and "" alike, so a missing memo also yields
                    // the "自定义" row with an empty value and the add icon.
                    KeyValueBean item6 = null;
                    if (!TextUtils.isEmpty(bean.getData().get(0).getMemos()))
                        item6 = new KeyValueBean("其他", bean.getData().get(0).getMemos());
                    else
                        item6 = new KeyValueBean("自定义", "", R.mipmap.ic_client_cankao_jia);
                    list.add(item0);
                    list.add(item1);
                    list.add(item2);
                    list.add(item3);
                    list.add(item4);
                    list.add(item5);
                    list.add(item6);
                    fragment3.baseInfoFragment.setData(list);

                    // setOnItemClickListener replaces any earlier listener, so each refetch
                    // installs one that refers to the new list.
                    fragment3.baseInfoFragment.lvList1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The dialog opens only for the last row (position 6 with seven rows)
                            // while its value is empty; once a memo exists that row has a value
                            // and taps do nothing.
                            if (list.size() - 1 == position && TextUtils.isEmpty(((KeyValueBean) parent.getItemAtPosition(position)).getValue())) {
                                HintDialog hintDialog = new HintDialog(mContext);
                                hintDialog.tvTitle.setText("自定义参考信息");
                                hintDialog.tvContent.setVisibility(View.GONE);
                                // The dialog's usual content text is hidden and llCanKao with its
                                // input field is shown instead.
                                hintDialog.llCanKao.setVisibility(View.VISIBLE);
                                hintDialog.setOnCallback(new HintDialog.OnCallback() {
                                    @Override
                                    public void onCancel() {
                                        super.onCancel();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        super.onConfirm();
                                        // Input is trimmed, so whitespace alone counts as empty.
                                        String s = hintDialog.etCanKao.getText().toString().trim();
                                        // Empty input shows the field's hint as a toast and shows
                                        // the dialog again for another try.
                                        if (TextUtils.isEmpty(s)) {
                                            MessageUtil.showToast(mContext, hintDialog.etCanKao.getHint());
                                            hintDialog.show();
                                        } else {
                                            // addCanKao refetches the reference list on success,
                                            // rebuilding the rows so the saved memo replaces the
                                            // "自定义" row.
                                            addCanKao(s);
                                        }
                                    }
                                });
                                hintDialog.show();
                            }
                        }
                    });
                } else {
                    showToast(bean.getMsg());
                }

            }
        });
    }

    /**
     * 新增参考
     */
    private void addCanKao(String canKao) {

        // 备注为用户输入，需编码后再拼入查询参数
        networkRequest.setURL(RequestUrl.Customer_AddPersonalCustomerReferenceInfo + "?CustomerId=" + mContext.getIntent().getStringExtra(IntentKey.AccountId) + "&Memo=" + Uri.encode(canKao));
        // On state "true" the reference page is reloaded through getCanKao; any other state shows
        // the server message and leaves the page as it was.
        networkRequest.request(2, "新增参考", null, true, new OnCallback() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Only the state and message of the response are read, so BaseBean suffices here.
                BaseBean bean = gson.fromJson(json, BaseBean.class);
                if ("true".equals(bean.getState())) {
                    getCanKao();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

}
