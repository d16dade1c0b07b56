/*
 * Shows one client's details, chosen by the AccountId extra, across four tabbed pages and a set of
 * action links and buttons whose visibility depends on the client. Each onResume calls getData,
 * which fetches the detail and derives clientType, pageType, clientState, jiaoYiState and
 * ApproveStatus from the returned strings. getData then picks the visible actions and fills the
 * pages through setData1, which for individual clients also calls getCanKao to fill the fourth
 * page. Actions open edit or supplement screens for result, run the subscription check in
 * startRenGou, or confirm deletion through a dialog. All requests share one networkRequest, so its
 * URL is set right before each call.
 */
package com.bm.lpgj.activity.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.activity.trade.subscription.create.CommitActivity;
import com.bm.lpgj.bean.BaseBean;
import com.bm.lpgj.bean.ItemViewContent;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.client.CanKaoBean;
import com.bm.lpgj.bean.client.ClientDetailsBean;
import com.bm.lpgj.bean.client.RenGouPanDuanBean;
import com.bm.lpgj.fragment.client.ZhunClientFragment;
import com.bm.lpgj.fragment.client.details.ClientDetailsFragment;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.util.network.RequestUrl;
import com.bm.lpgj.view.HintDialog;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener only for the four tab containers; every action view gets its own
 * lambda in assignViews instead. Lifecycle order matters: initViews sets the layout and looks up
 * views, initData needs the pager found there, and onResume starts the network load that writes
 * into the fragments created in initData.
 */
public class ClientDetailsActivity extends BaseActivityLuPu implements View.OnClickListener {

    /**
     * Serves two roles: the request code when the edit and supplement screens are opened, and the
     * result code delete() hands back before closing. No onActivityResult handler is present, so
     * fresh data on return comes from onResume calling getData again, not from this code.
     */
    public static final int request_edit_succeed = 1000;

    /**
     * Pager adapter taken from the main frame screen and built in initData over listFragments, so
     * the pager shows the four detail fragments in list order.
     */
    private MainFrameActivity.MainFrameAdapter adapter;
    /**
     * listFragments and listItem are parallel lists: position i in each belongs to tab i. onClick
     * relies on this when it pages to index and highlights the listItem entry at that same index,
     * so adding or reordering a tab means changing both lists together.
     */
    private List<Fragment> listFragments = new ArrayList<>();
    private List<ItemViewContent> listItem = new ArrayList<>();

    /**
     * Container for the tab row; getData makes it visible only after a successful response has set
     * the state fields and filled the pages.
     */
    private LinearLayout llTabMain;
    private LinearLayout llTab0;
    private TextView tvTab0;
    private View viewTab0;
    private LinearLayout llTab1;
    private TextView tvTab1;
    private View viewTab1;
    private LinearLayout llTab2;
    private TextView tvTab2;
    private View viewTab2;
    private LinearLayout llTab3;
    private TextView tvTab3;
    private View viewTab3;

    /**
     * Static, so it always points at the pager of the most recently resumed instance of this
     * screen.
     */
    public static NoScrollViewPager viewPager;
    //当前客户的资产证明
    public static String ziChanZhengMing = "";

    /**
     * Tab currently selected, from 0 to 3. If onClick is ever given a view id outside the four
     * tabs, index keeps its previous value and the pager stays where it was.
     */
    private int index = 0;
    /**
     * First element of the data list from the last successful detail response; getData overwrites
     * it on each success.
     */
    ClientDetailsBean.DataBean data;

    /**
     * Four pages of the same fragment class. getData, setData1 and getCanKao write straight into
     * their public members (restsInfoFragment, baseInfoFragment, llMain), so these fields must
     * already hold the instances created in initData before any response callback runs.
     */
    ClientDetailsFragment fragment0, fragment1, fragment2, fragment3;
    /**
     * These defaults hold until the first response. getData overwrites clientType and jiaoYiState
     * on every success, while clientState and ApproveStatus keep their previous values when the
     * server string matches none of their cases; for example an unlisted status after a load that
     * gave 3 leaves clientState at 3.
     */
    int clientType = 1;//1个人 2企业
    int clientState = 1;//1准客户可下单 2准客户不可下单 3正式、存续、睡眠客户
    int jiaoYiState = 1;// 1未交易 2 已交易
    int ApproveStatus= 1;//  1未申请 2申请  3拒绝

    /**
     * Action links in the bottom area. getData chooses which of them are visible from clientType,
     * clientState, jiaoYiState and ApproveStatus after each successful load.
     */
    private LinearLayout llOperation, llUpdate, llDelete, llCanKao, llRenGou,llBuLu;
    /**
     * Standalone counterparts of the subscribe and supplement links. In every branch of getData's
     * visibility table, at most one of llRenGou and btnRenGou is visible, and the same holds for
     * llBuLu and btnBuLu; both members of each pair run the same action.
     */
    private Button btnRenGou,btnBuLu;

    /**
     * Client name from the last detail response, forwarded to CommitActivity as customerName. It
     * stays empty until getData succeeds, so a subscription started before that passes an empty
     * name.
     */
    String AccountName="";

    /**
     * Looks up all views, wires their listeners and registers the four tabs in listItem in tab
     * order. It relies on setContentLayout having run first in initViews, because every
     * findViewById here searches that layout; it also stores the pager in the static viewPager,
     * which initData then uses.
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

        // The pager is stored in the shared static field, so any other code reading
        // ClientDetailsActivity.viewPager sees this instance's pager from here on.
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_client_details_content);
        // With four pages, a limit of 3 lets every page stay alongside the current one, so
        // switching tabs does not tear down the pages that the response callbacks have already
        // filled.
        viewPager.setOffscreenPageLimit(3);

        llTab0.setOnClickListener(this);
        llTab1.setOnClickListener(this);
        llTab2.setOnClickListener(this);
        llTab3.setOnClickListener(this);

        // Tab 0 starts highlighted to match the pager's first page; onClick handles all later
        // changes of highlight.
        tvTab0.setSelected(true);
        viewTab0.setSelected(true);

        // Each ItemViewContent pairs a tab's label with its indicator view, so onClick can select
        // or clear both together through getTv and getView.
        ItemViewContent tab0 = new ItemViewContent(tvTab0, viewTab0);
        ItemViewContent tab1 = new ItemViewContent(tvTab1, viewTab1);
        ItemViewContent tab2 = new ItemViewContent(tvTab2, viewTab2);
        ItemViewContent tab3 = new ItemViewContent(tvTab3, viewTab3);

        listItem.add(tab0);
        listItem.add(tab1);
        listItem.add(tab2);
        listItem.add(tab3);

        llOperation = (LinearLayout) findViewById(R.id.ll_client_details_operation);
        llUpdate = (LinearLayout) findViewById(R.id.ll_client_details_update);
        llDelete = (LinearLayout) findViewById(R.id.ll_client_details_delete);
        llCanKao = (LinearLayout) findViewById(R.id.ll_client_details_canKao);
        llRenGou = (LinearLayout) findViewById(R.id.ll_client_details_renGou);
        llBuLu = (LinearLayout) findViewById(R.id.ll_client_details_buLu);

        btnBuLu = (Button) findViewById(R.id.btn_client_details_bulu);
        btnRenGou = (Button) findViewById(R.id.btn_client_details_rengou);

        // Both branches pass the same AccountId and pageType 107 and use request_edit_succeed;
        // only the target screen differs, individual for clientType 1 and company for anything
        // else. Because clientType starts at 1, a tap before the first response opens the
        // individual editor.
        llUpdate.setOnClickListener(v -> {
            if (1 == clientType) {
                Bundle bundle = new Bundle();
                bundle.putString(IntentUtil.IntentKey.AccountId, getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
                bundle.putInt(IntentUtil.IntentKey.pageType, 107);
                startActivityForResult(EditPersonalActivity.class, bundle, request_edit_succeed);

            } else {
                Bundle bundle = new Bundle();
                bundle.putString(IntentUtil.IntentKey.AccountId, getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
                bundle.putInt(IntentUtil.IntentKey.pageType, 107);
                startActivityForResult(EditCompanyActivity.class, bundle, request_edit_succeed);

            }

        });

        // Deletion goes through a confirmation dialog; the callback object is given this activity.
        // delete() is package-private, so classes in this package can call it on the instance they
        // hold.
        llDelete.setOnClickListener(v -> {
            HintDialog dialog = new HintDialog(mContext);
            dialog.tvTitle.setText("删除客户");
            dialog.tvContent.setText("你确定执行此操作吗？");
            dialog.show();
            dialog.setOnCallback(new ClientDetailsDeleteCallback(this));
        });

        // The reference screen receives only the AccountId and is started without a result, so any
        // change made there shows up here through the onResume reload.
        llCanKao.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.AccountId, getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
            startActivity(CanKaoActivity.class, bundle);
        });

        // The link and btnRenGou run the same subscription check; getData decides which of the two
        // is visible.
        llRenGou.setOnClickListener(v -> {
            startRenGou();
        });

        // Supplement screens are opened for result with request_edit_succeed, as the edit screens
        // are; the individual or company screen is picked by clientType, 1 meaning individual.
        llBuLu.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.AccountId, getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));

            if (1 == clientType) {
                startActivityForResult(EditBuLuPersonalActivity.class, bundle, request_edit_succeed);
            } else {
                startActivityForResult(EditBuLuCompanyActivity.class, bundle, request_edit_succeed);
            }
        });

        // Same action as llRenGou; in getData's table this button is the only subscribe entry for
        // state 3 clients.
        btnRenGou.setOnClickListener(v -> {
            startRenGou();
        });

        // Same action as llBuLu; in getData's table this button is the supplement entry for state
        // 2 clients, whatever their ApproveStatus.
        btnBuLu.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(IntentUtil.IntentKey.AccountId, getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
            if (1 == clientType) {
                startActivityForResult(EditBuLuPersonalActivity.class, bundle, request_edit_succeed);
            } else {
                startActivityForResult(EditBuLuCompanyActivity.class, bundle, request_edit_succeed);
            }
        });

    }

    /**
     * Picks which subscription-check endpoint startRenGou calls. getData sets 101 when the status
     * string contains 准客户 and 102 otherwise; before the first response the default 101 applies.
     */
    int pageType = 101;//101准客户 102正式客户
    /**
     * Asks the server whether this client may subscribe, then opens CommitActivity with the
     * returned flags and contact fields, or shows the server's message. The endpoint and request
     * label follow pageType, and the client name comes from AccountName, so the result depends on
     * the last getData response having arrived.
     */
    private void startRenGou() {
        String title;
        if (101 == pageType) {
            // setURL changes the shared networkRequest, so it has to come right before request();
            // any other request started in between would replace this URL.
            networkRequest.setURL(RequestUrl.AccountBookingAddVis + "?AccountId=" + getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
            title = "准客户";
        } else {
            networkRequest.setURL(RequestUrl.SAccountBookingAddVis + "?AccountId=" + getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
            title = "正式客户";
        }

        // The label is title plus a fixed suffix, e.g. pageType 102 gives 正式客户-认购判断; the first
        // argument is passed through unchanged to NetworkRequestUtil.
        networkRequest.request(2, title + "-认购判断", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                RenGouPanDuanBean bean = gson.fromJson(result, RenGouPanDuanBean.class);

                // State is compared as the literal string true; any other value, null included,
                // falls through to showing the server message and nothing is opened.
                if ("true".equals(bean.getState())) {

                    // Only the first entry of the returned data list is read; the three IsShow
                    // flags, the contact name and the mobile number go to CommitActivity as
                    // strings, unchanged.
                    Bundle bundle = new Bundle();
                    bundle.putString(IntentUtil.IntentKey.customerName, AccountName);
                    bundle.putString(IntentUtil.IntentKey.AccountId, getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
                    bundle.putString(IntentUtil.IntentKey.IsShowContract, bean.getData().get(0).getIsContract());
                    bundle.putString(IntentUtil.IntentKey.IsShowInvestors, bean.getData().get(0).getIsInvestors());
                    bundle.putString(IntentUtil.IntentKey.IsShowProduct, bean.getData().get(0).getIsProduct());
                    bundle.putString(IntentUtil.IntentKey.userName, bean.getData().get(0).getCompanyContract());
                    bundle.putString(IntentUtil.IntentKey.userPhone, bean.getData().get(0).getContacMobilephone());
                    startActivity(CommitActivity.class, bundle);

                } else {
                    showToast(bean.getMsg());
                }
            }
        });

    }



    /**
     * Runs on first display and again after returning from any screen opened here, so getData
     * reloads the detail every time. Re-reading the pager into the static field makes it point at
     * this instance's pager again if another instance of this screen set it in the meantime.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Assigned before getData so the static field is current before any response arrives.
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_client_details_content);
        getData();
    }

    /**
     * The layout must be set before assignViews, because every view lookup there searches it.
     */
    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_client_details);
        setTitleBarTitle("客户详情");

        assignViews();
    }

    /**
     * Creates the four pages and attaches them to the pager. It needs viewPager from assignViews
     * to be non-null, and the fragments must exist before getData's callback writes into their
     * members, which is why they are created here and not when the response arrives.
     */
    @Override
    public void initData() {
        fragment0 = new ClientDetailsFragment();
        fragment1 = new ClientDetailsFragment();
        fragment2 = new ClientDetailsFragment();
        fragment3 = new ClientDetailsFragment();

        listFragments.add(fragment0);
        listFragments.add(fragment1);
        listFragments.add(fragment2);
        listFragments.add(fragment3);

        adapter = new MainFrameActivity.MainFrameAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(adapter);

    }

    /**
     * Maps the tapped tab container to its index, moves the pager there and updates the highlight.
     * It does not reload data; each page keeps whatever the last response put into it.
     */
    @Override
    public void onClick(View view) {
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
        // The false flag jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(index, false);
        // Exactly one tab ends up selected; e.g. tapping tab 2 selects the label and indicator of
        // listItem entry 2 and clears entries 0, 1 and 3.
        for (int i = 0; i < listItem.size(); i++) {
            ItemViewContent content = listItem.get(i);
            if (index == i) {
                content.getTv().setSelected(true);
                content.getView().setSelected(true);
            } else {
                content.getTv().setSelected(false);
                content.getView().setSelected(false);
            }
        }
    }

    /**
     * Sends the delete request for the AccountId extra. On success it returns request_edit_succeed
     * to whoever started this screen and closes it; on failure it shows the server message and the
     * screen stays open.
     */
    final void delete() {
        networkRequest.setURL(RequestUrl.AccountDelete + "?AccountId=" + getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        networkRequest.request(2, "准客户--删除（个人、企业 ）", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseBean bean = gson.fromJson(result, BaseBean.class);

                if ("true".equals(bean.getState())) {
                    // The intent carries a target class only; the caller receives it together with
                    // the request_edit_succeed result code.
                    Intent intent = new Intent();
                    intent.setClass(mContext, ZhunClientFragment.class);
                    setResult(request_edit_succeed, intent);
                    finishActivity();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Loads the client detail and drives the rest of the screen. On a true state it shows the
     * operation area, stores the first data element, derives clientType, AccountName, pageType,
     * clientState, jiaoYiState and ApproveStatus, sets action visibility and page modes, fills the
     * pages via setData1 and finally shows the tab row. A non-true state only shows the message
     * and leaves the previous contents in place.
     */
    private void getData() {
        networkRequest.setURL(RequestUrl.GetAccountDetail + "?AccountId=" + getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        networkRequest.request(1, "客户详情", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ClientDetailsBean bean = gson.fromJson(result, ClientDetailsBean.class);

                if ("true".equals(bean.getState())) {

                    // The operation area is shown as soon as the state is true, before the
                    // individual links inside it are sorted out below.
                    llOperation.setVisibility(View.VISIBLE);
                    data = bean.getData().get(0);

                    // A non-null Bin section selects the individual-format payload under
                    // getDetail; otherwise the company format under getAccountBussiDetail is read.
                    // Both branches derive the same five fields, each from its own sections.
                    if (data.getDetail().getBin() != null) {
                        // Exact match on 个人客户 gives 1; any other value, null included, gives 2.
                        clientType = "个人客户".equals(data.getDetail().getBin().getAccountType()) ? 1 : 2;
                        AccountName = data.getDetail().getBin().getAccountName();
                        // Substring test: 准客户可下单 and 准客户不可下单 both give 101, while 正式客户, 存续客户 and
                        // 睡眠客户 give 102.
                        pageType = data.getDetail().getSum().getAccountStatus().contains("准客户") ? 101 : 102;

                        // Three groups: 1 may order, 2 may not order yet, 3 formal, ongoing or
                        // dormant. Statuses outside these five strings leave clientState at its
                        // previous value.
                        switch (data.getDetail().getSum().getAccountStatus()) {
                            case "准客户可下单":
                                clientState = 1;
                                break;
                            case "准客户不可下单":
                                clientState = 2;
                                break;
                            case "正式客户":
                            case "存续客户":
                            case "睡眠客户":
                                clientState = 3;
                                break;
                        }

                        // Only 未交易 counts as untraded (1); every other value, null included, gives
                        // 2.
                        jiaoYiState = "未交易".equals(data.getDetail().getBin().getJYStatus()) ? 1 : 2;

                        // An empty string means nothing applied for (1), 申请 gives 2 and 拒绝 gives
                        // 3; other values leave ApproveStatus as it was.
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

                    }else {
                        // Company-format payload: the same derivations as the branch above, read
                        // from BasicInfoBuss and SummaryBuss.
                        clientType = "个人客户".equals(data.getAccountBussiDetail().getBasicInfoBuss().getAccountType()) ? 1 : 2;
                        AccountName = data.getAccountBussiDetail().getBasicInfoBuss().getAccountName();
                        pageType = data.getAccountBussiDetail().getSummaryBuss().getAccountStatus().contains("准客户") ? 101 : 102;

                        switch (data.getAccountBussiDetail().getSummaryBuss().getAccountStatus()) {
                            case "准客户可下单":
                                clientState = 1;
                                break;
                            case "准客户不可下单":
                                clientState = 2;
                                break;
                            case "正式客户":
                            case "存续客户":
                            case "睡眠客户":
                                clientState = 3;
                                break;
                        }

                        jiaoYiState = "未交易".equals(data.getAccountBussiDetail().getBasicInfoBuss().getJYStatus()) ? 1 : 2;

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

                    // Visibility table. State 1 shows the subscribe and supplement links, plus
                    // edit and delete only when untraded. State 2 shows only the supplement button
                    // among buy actions, with edit and delete hidden while an application is
                    // pending (ApproveStatus 2). State 3 shows only the subscribe button.
                    // Individual and company tables match except for the reference link, shown
                    // only to individuals.
                    if (1 == clientType) {
                        switch (clientState) {
                            case 1://准客户可下单
                                if (1 == jiaoYiState) {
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
                                // Only pages 0 to 2 receive setShowItem; individuals get 1 for
                                // prospective states and 2 for state 3, companies get 3 and 4. The
                                // fourth page is configured separately in getCanKao.
                                fragment0.restsInfoFragment.setShowItem(1);
                                fragment1.restsInfoFragment.setShowItem(1);
                                fragment2.restsInfoFragment.setShowItem(1);
                                break;
                            case 2://准客户不可下单
                                // ApproveStatus only matters for state 2 clients; it decides
                                // whether edit and delete stay available, e.g. 3 (rejected) shows
                                // them again as 1 (not applied) does.
                                switch (ApproveStatus) {
                                    case 1://未申请
                                        llUpdate.setVisibility(View.VISIBLE);
                                        llDelete.setVisibility(View.VISIBLE);
                                        llCanKao.setVisibility(View.VISIBLE);
                                        llRenGou.setVisibility(View.GONE);
                                        llBuLu.setVisibility(View.GONE);
                                        btnRenGou.setVisibility(View.GONE);
                                        btnBuLu.setVisibility(View.VISIBLE);
                                        break;
                                    case 2://申请
                                        llUpdate.setVisibility(View.GONE);
                                        llDelete.setVisibility(View.GONE);
                                        llCanKao.setVisibility(View.VISIBLE);
                                        llRenGou.setVisibility(View.GONE);
                                        llBuLu.setVisibility(View.GONE);
                                        btnRenGou.setVisibility(View.GONE);
                                        btnBuLu.setVisibility(View.VISIBLE);
                                        break;
                                    case 3://拒绝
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
                                break;
                            case 3://正式、存续、睡眠客户
                                llUpdate.setVisibility(View.GONE);
                                llDelete.setVisibility(View.GONE);
                                llCanKao.setVisibility(View.VISIBLE);
                                llRenGou.setVisibility(View.GONE);
                                llBuLu.setVisibility(View.GONE);
                                btnRenGou.setVisibility(View.VISIBLE);
                                btnBuLu.setVisibility(View.GONE);
                                fragment0.restsInfoFragment.setShowItem(2);
                                fragment1.restsInfoFragment.setShowItem(2);
                                fragment2.restsInfoFragment.setShowItem(2);
                                break;
                        }
                    } else {
                        // Company table: same decisions as for individuals but with the reference
                        // link hidden in every case and page modes 3 and 4.
                        switch (clientState) {
                            case 1://准客户可下单
                                if (1 == jiaoYiState) {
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
                                fragment0.restsInfoFragment.setShowItem(3);
                                fragment1.restsInfoFragment.setShowItem(3);
                                fragment2.restsInfoFragment.setShowItem(3);
                                break;
                            case 2://准客户不可下单
                                switch (ApproveStatus) {
                                    case 1://未申请
                                        llUpdate.setVisibility(View.VISIBLE);
                                        llDelete.setVisibility(View.VISIBLE);
                                        llCanKao.setVisibility(View.GONE);
                                        llRenGou.setVisibility(View.GONE);
                                        llBuLu.setVisibility(View.GONE);
                                        btnRenGou.setVisibility(View.GONE);
                                        btnBuLu.setVisibility(View.VISIBLE);
                                        break;
                                    case 2://申请
                                        llUpdate.setVisibility(View.GONE);
                                        llDelete.setVisibility(View.GONE);
                                        llCanKao.setVisibility(View.GONE);
                                        llRenGou.setVisibility(View.GONE);
                                        llBuLu.setVisibility(View.GONE);
                                        btnRenGou.setVisibility(View.GONE);
                                        btnBuLu.setVisibility(View.VISIBLE);
                                        break;
                                    case 3://拒绝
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
                                break;
                            case 3://正式、存续、睡眠客户
                                llUpdate.setVisibility(View.GONE);
                                llDelete.setVisibility(View.GONE);
                                llCanKao.setVisibility(View.GONE);
                                llRenGou.setVisibility(View.GONE);
                                llBuLu.setVisibility(View.GONE);
                                btnRenGou.setVisibility(View.VISIBLE);
                                btnBuLu.setVisibility(View.GONE);
                                fragment0.restsInfoFragment.setShowItem(4);
                                fragment1.restsInfoFragment.setShowItem(4);
                                fragment2.restsInfoFragment.setShowItem(4);
                                break;
                        }
                    }
                    // setData1 runs after the state fields are set because it branches on
                    // clientType and clientState; the tab row appears only after the pages hold
                    // the new data.
                    setData1(bean.getData().get(0));
                    llTabMain.setVisibility(View.VISIBLE);
                    
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the individual client's reference data and puts nine labelled pairs on the fourth
     * page. It overwrites networkRequest's URL, which getData no longer needs because this call
     * happens inside getData's success handling through setData1.
     */
    private void getCanKao() {
        // The AccountId is read through mContext's intent; the query key here is spelled
        // Accountid.
        networkRequest.setURL(RequestUrl.AccountCreateOtherInfoinfo + "?Accountid=" + mContext.getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        networkRequest.request(2, "参考显示", null, true, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CanKaoBean bean = gson.fromJson(result, CanKaoBean.class);

                if ("true".equals(bean.getState())) {

                    // Nine pairs in display order; keyValueBean10, the education level, is added
                    // first and the catch-all 其他 entry last.
                    List<KeyValueBean> fragmentData1 = new ArrayList<>();
                    KeyValueBean keyValueBean10 = new KeyValueBean("教育水平", bean.getData().get(0).getEducationlevel());
                    KeyValueBean keyValueBean0 = new KeyValueBean("职业", bean.getData().get(0).getOccupation());
                    KeyValueBean keyValueBean1 = new KeyValueBean("职业类型", bean.getData().get(0).getIndustryType());
                    KeyValueBean keyValueBean2 = new KeyValueBean("工作单位", bean.getData().get(0).getWorkPlace());
                    KeyValueBean keyValueBean3 = new KeyValueBean("婚姻状况", bean.getData().get(0).getMaritalstatus());
                    KeyValueBean keyValueBean4 = new KeyValueBean("子女情况", bean.getData().get(0).getChildren());
                    KeyValueBean keyValueBean5 = new KeyValueBean("宗教信仰", bean.getData().get(0).getBelief());
                    KeyValueBean keyValueBean6 = new KeyValueBean("兴趣爱好", bean.getData().get(0).getHobby());
                    KeyValueBean keyValueBean7 = new KeyValueBean("其他", bean.getData().get(0).getOther());

                    fragmentData1.add(keyValueBean10);
                    fragmentData1.add(keyValueBean0);
                    fragmentData1.add(keyValueBean1);
                    fragmentData1.add(keyValueBean2);
                    fragmentData1.add(keyValueBean3);
                    fragmentData1.add(keyValueBean4);
                    fragmentData1.add(keyValueBean5);
                    fragmentData1.add(keyValueBean6);
                    fragmentData1.add(keyValueBean7);
                    // Fills only the fourth page, whose tab setData1 shows for individuals.
                    fragment3.baseInfoFragment.setData(fragmentData1);
                    fragment3.llMain.setVisibility(View.VISIBLE);
                    // The attachment section is hidden on this page, as on the individual pages
                    // filled in setData1.
                    fragment3.restsInfoFragment.llFuJian.setVisibility(View.GONE);
                    // The holdings section is shown only for state 3 clients, matching the other
                    // individual pages.
                    if (3 == clientState) {
                        fragment3.restsInfoFragment.llLuCaiZhu.setVisibility(View.VISIBLE);
                    }

                } else {
                    showToast(bean.getMsg());
                }

            }
        });
    }


    /**
     * Writes the labelled pairs for the current client into the pages and sets the tab titles. The
     * individual branch reads getDetail and fills pages 0 to 2 before requesting the fourth page's
     * data; the company branch reads getAccountBussiDetail, hides the fourth tab and fills pages 0
     * to 2. It depends on clientType and clientState already being set by getData.
     */
    private void setData1(ClientDetailsBean.DataBean data) {

        if (1 == clientType) {
            // The fourth tab is shown for individuals and hidden for companies; only this branch
            // requests data for it.
            llTab3.setVisibility(View.VISIBLE);
            //个人
            tvTab0.setText("客户摘要");
            //客户状态 客户关系是否曾变更 资产证明 风险等级，投资者类型 客户归属
            KeyValueBean key00 = new KeyValueBean("客户状态", data.getDetail().getSum().getAccountStatus());
            KeyValueBean key01 = new KeyValueBean("客户关系是否曾变更", data.getDetail().getSum().getTATransfer());
            KeyValueBean key02 = new KeyValueBean("资产证明", data.getDetail().getSum().getAssetProof());
            // Public static, so the current client's asset proof is readable without a reference
            // to this activity; each successful load overwrites it.
            ziChanZhengMing = data.getDetail().getSum().getAssetProof();
            KeyValueBean key03 = new KeyValueBean("风险等级", data.getDetail().getSum().getMatchingDegree());
            KeyValueBean key04 = new KeyValueBean("投资者类型", data.getDetail().getSum().getInvestorsType());
            KeyValueBean key05 = new KeyValueBean("客户归属", data.getDetail().getSum().getFAName());
            List<KeyValueBean> fragmentData0 = new ArrayList<>();
            fragmentData0.add(key00);
            fragmentData0.add(key01);
            fragmentData0.add(key02);
            fragmentData0.add(key03);
            fragmentData0.add(key04);
            fragmentData0.add(key05);

            // For state 3 the summary page also gets seven holding figures (order counts, product
            // counts, and amounts in RMB and USD) through setData2, and its holdings section is
            // made visible.
            if (3 == clientState) {
                fragment0.restsInfoFragment.llLuCaiZhu.setVisibility(View.VISIBLE);
                List<KeyValueBean> fragmentData02 = new ArrayList<>();
                KeyValueBean key20 = new KeyValueBean("当前订单数", data.getDetail().getRin().getKCount());
                KeyValueBean key21 = new KeyValueBean("累计认购产品数", data.getDetail().getRin().getChangeCount());
                KeyValueBean key22 = new KeyValueBean("存续产品数量", data.getDetail().getRin().getCXNum());
                KeyValueBean key23 = new KeyValueBean("累计认购规模（万/RMB）", data.getDetail().getRin().getSumInital());
                KeyValueBean key24 = new KeyValueBean("累计认购规模（万/USD）", data.getDetail().getRin().getSumInitalUsa());
                KeyValueBean key25 = new KeyValueBean("存续产品规模（万/RMB）", data.getDetail().getRin().getCXGM());
                KeyValueBean key26 = new KeyValueBean("存续产品规模（万/USD）", data.getDetail().getRin().getCXGMUsa());
                fragmentData02.add(key20);
                fragmentData02.add(key21);
                fragmentData02.add(key22);
                fragmentData02.add(key23);
                fragmentData02.add(key24);
                fragmentData02.add(key25);
                fragmentData02.add(key26);
                fragment0.baseInfoFragment.setData2(fragmentData02);
            }
            // The six summary pairs go in through setData after the optional holdings list; both
            // calls target the same baseInfoFragment of page 0.
            fragment0.baseInfoFragment.setData(fragmentData0);
            fragment0.llMain.setVisibility(View.VISIBLE);
            // The attachment section is hidden on each individual page filled here.
            fragment0.restsInfoFragment.llFuJian.setVisibility(View.GONE);

            //基本信息
            tvTab1.setText("基本信息");
            //客户代码 客户名称 客户性别 拼音/英文-姓 拼音/英文-名 客户来源 证件类型 证件号码 证件有效期 有效期是否永久 出生日期 国籍
            KeyValueBean key10 = new KeyValueBean("客户代码", data.getDetail().getBin().getAccountCode());
            KeyValueBean key11 = new KeyValueBean("客户名称", data.getDetail().getBin().getAccountName());
            KeyValueBean key12 = new KeyValueBean("客户性别", data.getDetail().getBin().getAccountSex());
            KeyValueBean key13 = new KeyValueBean("拼音/英文-姓", data.getDetail().getBin().getPYName());
            KeyValueBean key14 = new KeyValueBean("拼音/英文-名", data.getDetail().getBin().getPYSurname());
            KeyValueBean key15 = new KeyValueBean("客户来源", data.getDetail().getBin().getAccountSource());
            KeyValueBean key16 = new KeyValueBean("证件类型", data.getDetail().getBin().getIDDOcumentType());
            KeyValueBean key17 = new KeyValueBean("证件号码", data.getDetail().getBin().getIDNumber());
            KeyValueBean key18 = new KeyValueBean("证件有效期", data.getDetail().getBin().getIDEffectDate());
            KeyValueBean key19 = new KeyValueBean("有效期是否永久", data.getDetail().getBin().getIsForever());
            KeyValueBean key110 = new KeyValueBean("出生日期", data.getDetail().getBin().getBirthDate());
            KeyValueBean key111 = new KeyValueBean("国籍", data.getDetail().getBin().getNationality());
            // Twelve basic-info pairs in the order built above, client code and name first,
            // nationality last.
            List<KeyValueBean> fragmentData1 = new ArrayList<>();
            fragmentData1.add(key10);
            fragmentData1.add(key11);
            fragmentData1.add(key12);
            fragmentData1.add(key13);
            fragmentData1.add(key14);
            fragmentData1.add(key15);
            fragmentData1.add(key16);
            fragmentData1.add(key17);
            fragmentData1.add(key18);
            fragmentData1.add(key19);
            fragmentData1.add(key110);
            fragmentData1.add(key111);
            fragment1.baseInfoFragment.setData(fragmentData1);
            fragment1.llMain.setVisibility(View.VISIBLE);
            fragment1.restsInfoFragment.llFuJian.setVisibility(View.GONE);

            // As on page 0, the holdings section appears only for state 3 clients.
            if (3 == clientState) {
                fragment1.restsInfoFragment.llLuCaiZhu.setVisibility(View.VISIBLE);
            }

            //联系信息
            tvTab2.setText("联系信息");
            //国籍 省份 城市/区县 联系地址 固话 移动电话 电子邮件 邮编 实际受益人 违约记录 负债情况 是否已上传投资者类型认定证明
            KeyValueBean key20 = new KeyValueBean("国籍", data.getDetail().getCin().getPreferredCountry());
            KeyValueBean key21 = new KeyValueBean("省份", data.getDetail().getCin().getPreferredProvince());
            KeyValueBean key22 = new KeyValueBean("城市/区县", data.getDetail().getCin().getPreferredCity());
            KeyValueBean key23 = new KeyValueBean("联系地址", data.getDetail().getCin().getPreferredAdress());
            KeyValueBean key24 = new KeyValueBean("固话", data.getDetail().getCin().getMainlyphone());
            KeyValueBean key25 = new KeyValueBean("移动电话", data.getDetail().getCin().getMainmobilePhone());
            KeyValueBean key26 = new KeyValueBean("电子邮件", data.getDetail().getCin().getPersonEmail());
            KeyValueBean key27 = new KeyValueBean("邮编", data.getDetail().getCin().getPreferredZip());
            KeyValueBean key28 = new KeyValueBean("实际受益人", data.getDetail().getCin().getActualBeneficiary());
            KeyValueBean key29 = new KeyValueBean("违约记录", data.getDetail().getCin().getDefaultRecord());
            KeyValueBean key210 = new KeyValueBean("负债情况", data.getDetail().getCin().getLiabilities());
            KeyValueBean key211 = new KeyValueBean("是否已上传投资者类型认定证明", data.getDetail().getCin().getUpdateStatement());

            // Twelve contact pairs from the Cin section, from nationality through the
            // investor-type proof flag.
            List<KeyValueBean> fragmentData2 = new ArrayList<>();
            fragmentData2.add(key20);
            fragmentData2.add(key21);
            fragmentData2.add(key22);
            fragmentData2.add(key23);
            fragmentData2.add(key24);
            fragmentData2.add(key25);
            fragmentData2.add(key26);
            fragmentData2.add(key27);
            fragmentData2.add(key28);
            fragmentData2.add(key29);
            fragmentData2.add(key210);
            fragmentData2.add(key211);
            fragment2.baseInfoFragment.setData(fragmentData2);
            fragment2.llMain.setVisibility(View.VISIBLE);
            fragment2.restsInfoFragment.llFuJian.setVisibility(View.GONE);

            if (3 == clientState) {
                fragment2.restsInfoFragment.llLuCaiZhu.setVisibility(View.VISIBLE);
            }

            //查询参考信息
            tvTab3.setText("参考信息");
            // The fourth page is filled by a separate request only after pages 0 to 2 have been
            // populated.
            getCanKao();


        } else {
            // Company branch: the fourth tab is hidden and no reference request is made.
            llTab3.setVisibility(View.GONE);
            //机构
            tvTab0.setText("客户摘要");
            // 客户状态 客户关系是否曾变更 豁免风调规则应用 资产证明 风险等级 投资者类型 创建人 创建时间 成为正式客户时间  客户归属
            KeyValueBean key00 = new KeyValueBean("客户状态", data.getAccountBussiDetail().getSummaryBuss().getAccountStatus());
            KeyValueBean key01 = new KeyValueBean("客户关系是否曾变更", data.getAccountBussiDetail().getSummaryBuss().getTATransfer());
            KeyValueBean key02 = new KeyValueBean("豁免风调规则应用", data.getAccountBussiDetail().getSummaryBuss().getRequireriskfree());
            KeyValueBean key03 = new KeyValueBean("资产证明", data.getAccountBussiDetail().getSummaryBuss().getAssetProof());
            // The company asset proof replaces the static value, as in the individual branch.
            ziChanZhengMing = data.getAccountBussiDetail().getSummaryBuss().getAssetProof();

            KeyValueBean key04 = new KeyValueBean("风险等级", data.getAccountBussiDetail().getSummaryBuss().getMatchingDegree());
            KeyValueBean key05 = new KeyValueBean("投资者类型", data.getAccountBussiDetail().getSummaryBuss().getInvestorsType());
            KeyValueBean key06 = new KeyValueBean("创建人", data.getAccountBussiDetail().getSummaryBuss().getCreatorName());
            KeyValueBean key07 = new KeyValueBean("创建时间", data.getAccountBussiDetail().getSummaryBuss().getCreateDate());
            KeyValueBean key08 = new KeyValueBean("成为正式客户时间", data.getAccountBussiDetail().getSummaryBuss().getFormalTime());
            KeyValueBean key09 = new KeyValueBean("客户归属", data.getAccountBussiDetail().getSummaryBuss().getFAName());
            // Ten summary pairs, adding risk-free rule, creator, creation time and formal-client
            // time to the individual set.
            List<KeyValueBean> fragmentData0 = new ArrayList<>();
            fragmentData0.add(key00);
            fragmentData0.add(key01);
            fragmentData0.add(key02);
            fragmentData0.add(key03);
            fragmentData0.add(key04);
            fragmentData0.add(key05);
            fragmentData0.add(key06);
            fragmentData0.add(key07);
            fragmentData0.add(key08);
            fragmentData0.add(key09);

            // Company holding figures come from ReferInfo and are added to page 0 through setData2
            // for state 3 clients only.
            if (3 == clientState) {
                List<KeyValueBean> fragmentData02 = new ArrayList<>();
                KeyValueBean key20 = new KeyValueBean("当前订单数", data.getAccountBussiDetail().getReferInfo().getKCount());
                KeyValueBean key21 = new KeyValueBean("累计认购产品数", data.getAccountBussiDetail().getReferInfo().getChangeCount());
                KeyValueBean key22 = new KeyValueBean("存续产品数量", data.getAccountBussiDetail().getReferInfo().getCXNum());
                KeyValueBean key23 = new KeyValueBean("累计认购规模（万/RMB）", data.getAccountBussiDetail().getReferInfo().getSumInital());
                KeyValueBean key24 = new KeyValueBean("累计认购规模（万/USD）", data.getAccountBussiDetail().getReferInfo().getSumInitalUsa());
                KeyValueBean key25 = new KeyValueBean("存续产品规模（万/RMB）", data.getAccountBussiDetail().getReferInfo().getCXGM());
                KeyValueBean key26 = new KeyValueBean("存续产品规模（万/USD）", data.getAccountBussiDetail().getReferInfo().getCXGMUsa());
                fragmentData02.add(key20);
                fragmentData02.add(key21);
                fragmentData02.add(key22);
                fragmentData02.add(key23);
                fragmentData02.add(key24);
                fragmentData02.add(key25);
                fragmentData02.add(key26);
                fragment0.baseInfoFragment.setData2(fragmentData02);
            }

            fragment0.baseInfoFragment.setData(fragmentData0);
            fragment0.llMain.setVisibility(View.VISIBLE);

            //基本信息
            tvTab1.setText("基本信息");
            // 客户代码 客户名称 客户类型 组织机构代码证 有效期是否永久 组织机构代码证有效期 是否盈利性机构 营业执照 税务登记证 开户许可证
            KeyValueBean key10 = new KeyValueBean("客户代码", data.getAccountBussiDetail().getBasicInfoBuss().getAccountCode());
            KeyValueBean key11 = new KeyValueBean("客户名称", data.getAccountBussiDetail().getBasicInfoBuss().getAccountName());
            KeyValueBean key12 = new KeyValueBean("客户类型", data.getAccountBussiDetail().getBasicInfoBuss().getAccountType());
            KeyValueBean key13 = new KeyValueBean("组织机构代码证", data.getAccountBussiDetail().getBasicInfoBuss().getOrganizationIDNumber());
            KeyValueBean key14 = new KeyValueBean("有效期是否永久", data.getAccountBussiDetail().getBasicInfoBuss().getLegalIsForever());
            KeyValueBean key15 = new KeyValueBean("组织机构代码证有效期", data.getAccountBussiDetail().getBasicInfoBuss().getOrganizationIDEffectDate());
            KeyValueBean key16 = new KeyValueBean("是否盈利性机构", data.getAccountBussiDetail().getBasicInfoBuss().getISProfit());
            KeyValueBean key17 = new KeyValueBean("营业执照", data.getAccountBussiDetail().getBasicInfoBuss().getBusinessLicense());
            KeyValueBean key18 = new KeyValueBean("税务登记证", data.getAccountBussiDetail().getBasicInfoBuss().getTaxRegistration());
            KeyValueBean key19 = new KeyValueBean("开户许可证", data.getAccountBussiDetail().getBasicInfoBuss().getAccountLicense());

            // Ten basic-info pairs for companies, including the organisation code certificate and
            // the licence and registration certificates.
            List<KeyValueBean> fragmentData1 = new ArrayList<>();
            fragmentData1.add(key10);
            fragmentData1.add(key11);
            fragmentData1.add(key12);
            fragmentData1.add(key13);
            fragmentData1.add(key14);
            fragmentData1.add(key15);
            fragmentData1.add(key16);
            fragmentData1.add(key17);
            fragmentData1.add(key18);
            fragmentData1.add(key19);
            fragment1.baseInfoFragment.setData(fragmentData1);
            fragment1.llMain.setVisibility(View.VISIBLE);


            //联系信息
            tvTab2.setText("联系信息");
            //法定代表人/负责人 法定代表人证件类型 证件号码 有效期是否永久 证件有效期 国家 省份 城市/区县 公司地址 邮编 总机 联系人 联系人办公电话
            // 联系人移动电话 联系人电子邮件 本机构交易的实际收益人 违约记录 负债情况 是否已上传投资者类型认定证明
            KeyValueBean key20 = new KeyValueBean("法定代表人/负责人", data.getAccountBussiDetail().getContactInfoBuss().getLegalPerson());
            KeyValueBean key21 = new KeyValueBean("法定代表人/负责人证件类型", data.getAccountBussiDetail().getContactInfoBuss().getLegalIDDocumentType());
            KeyValueBean key22 = new KeyValueBean("证件号码", data.getAccountBussiDetail().getContactInfoBuss().getLegalIDNumber());
            KeyValueBean key23 = new KeyValueBean("有效期是否永久", data.getAccountBussiDetail().getContactInfoBuss().getLegalIsForever());
            KeyValueBean key24 = new KeyValueBean("证件有效期", data.getAccountBussiDetail().getContactInfoBuss().getLegalIDEffectDate());
            KeyValueBean key25 = new KeyValueBean("国家", data.getAccountBussiDetail().getContactInfoBuss().getCompanyCountry());
            KeyValueBean key26 = new KeyValueBean("省份", data.getAccountBussiDetail().getContactInfoBuss().getCompanyProvince());
            KeyValueBean key27 = new KeyValueBean("城市/区县", data.getAccountBussiDetail().getContactInfoBuss().getCompanyCity());
            KeyValueBean key28 = new KeyValueBean("公司地址", data.getAccountBussiDetail().getContactInfoBuss().getCompanyAddress());
            KeyValueBean key29 = new KeyValueBean("邮编", data.getAccountBussiDetail().getContactInfoBuss().getCompanyzip());
            KeyValueBean key210 = new KeyValueBean("总机", data.getAccountBussiDetail().getContactInfoBuss().getSwitchboardshow());
            KeyValueBean key211 = new KeyValueBean("联系人", data.getAccountBussiDetail().getContactInfoBuss().getCompanyContract());
            KeyValueBean key212 = new KeyValueBean("联系人办公电话", data.getAccountBussiDetail().getContactInfoBuss().getContactPhoneShow());
            KeyValueBean key213 = new KeyValueBean("联系人移动电话", data.getAccountBussiDetail().getContactInfoBuss().getContactPhone());
            KeyValueBean key214 = new KeyValueBean("联系人电子邮件", data.getAccountBussiDetail().getContactInfoBuss().getCompanyContactEmail());
            KeyValueBean key215 = new KeyValueBean("本机构交易的实际收益人", data.getAccountBussiDetail().getContactInfoBuss().getActualBeneficiary());
            KeyValueBean key216 = new KeyValueBean("违约记录", data.getAccountBussiDetail().getContactInfoBuss().getDefaultRecord());
            KeyValueBean key217 = new KeyValueBean("负债情况", data.getAccountBussiDetail().getContactInfoBuss().getLiabilities());
            KeyValueBean key218 = new KeyValueBean("是否已上传投资者类型认定证明", data.getAccountBussiDetail().getContactInfoBuss().getUpdateStatement());
            // Nineteen contact pairs: legal representative and ID details first, then company
            // address, switchboard, contact person and the beneficiary, default, liability and
            // proof flags.
            List<KeyValueBean> fragmentData2 = new ArrayList<>();
            fragmentData2.add(key20);
            fragmentData2.add(key21);
            fragmentData2.add(key22);
            fragmentData2.add(key23);
            fragmentData2.add(key24);
            fragmentData2.add(key25);
            fragmentData2.add(key26);
            fragmentData2.add(key27);
            fragmentData2.add(key28);
            fragmentData2.add(key29);
            fragmentData2.add(key210);
            fragmentData2.add(key211);
            fragmentData2.add(key212);
            fragmentData2.add(key213);
            fragmentData2.add(key214);
            fragmentData2.add(key215);
            fragmentData2.add(key216);
            fragmentData2.add(key217);
            fragmentData2.add(key218);
            fragment2.baseInfoFragment.setData(fragmentData2);
            fragment2.llMain.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Alternative fill with a different page order: basic info on page 0, contact on page 1 and
     * the summary on page 2, whereas setData1 puts the summary first. For companies it also
     * retitles the fourth tab. It reads the same sections as setData1 and likewise updates
     * ziChanZhengMing.
     */
    private void setData(ClientDetailsBean.DataBean data) {

        if (1 == clientType) {
            //个人
            //客户代码 客户名称 客户性别 客户来源 证件类型 证件号码 证件有效期 有效期是否永久 出生日期
            KeyValueBean key0 = new KeyValueBean("客户代码", data.getDetail().getBin().getAccountCode());
            KeyValueBean key1 = new KeyValueBean("客户名称", data.getDetail().getBin().getAccountName());
            KeyValueBean key2 = new KeyValueBean("拼音/英文-姓", data.getDetail().getBin().getPYName());
            KeyValueBean key3 = new KeyValueBean("拼音/英文-名", data.getDetail().getBin().getPYSurname());
            KeyValueBean key4 = new KeyValueBean("客户性别", data.getDetail().getBin().getAccountSex());
            KeyValueBean key5 = new KeyValueBean("客户来源", data.getDetail().getBin().getAccountSource());
            KeyValueBean key6 = new KeyValueBean("证件类型", data.getDetail().getBin().getIDDOcumentType());
            KeyValueBean key7 = new KeyValueBean("证件号码", data.getDetail().getBin().getIDNumber());
            KeyValueBean key8 = new KeyValueBean("证件有效期", data.getDetail().getBin().getIDEffectDate());
            KeyValueBean key9 = new KeyValueBean("有效期是否永久", data.getDetail().getBin().getIsForever());
            KeyValueBean key10 = new KeyValueBean("出生日期", data.getDetail().getBin().getBirthDate());
            // Page 0 list for individuals, from client code to birth date.
            List<KeyValueBean> fragmentData0 = new ArrayList<>();
            fragmentData0.add(key0);
            fragmentData0.add(key1);
            fragmentData0.add(key4);
            fragmentData0.add(key5);
            fragmentData0.add(key6);
            fragmentData0.add(key7);
            fragmentData0.add(key8);
            fragmentData0.add(key9);
            fragmentData0.add(key10);
            fragment0.baseInfoFragment.setData(fragmentData0);
            fragment0.llMain.setVisibility(View.VISIBLE);
            fragment0.restsInfoFragment.llFuJian.setVisibility(View.GONE);
            if (3 == clientState) {
                // The holdings section on each individual page follows clientState, shown only for
                // state 3.
                fragment0.restsInfoFragment.llLuCaiZhu.setVisibility(View.VISIBLE);
            }
            //国籍 省份 城市/区县 联系地址 	固定电话 移动电话 电子邮件 违约记录 负债情况 	是否已上传投资者类型认定证明
            KeyValueBean key01 = new KeyValueBean("国籍", data.getDetail().getCin().getPreferredCountry());
            KeyValueBean key02 = new KeyValueBean("省份", data.getDetail().getCin().getPreferredProvince());
            KeyValueBean key03 = new KeyValueBean("城市/区县", data.getDetail().getCin().getPreferredCity());
            KeyValueBean key04 = new KeyValueBean("联系地址", data.getDetail().getCin().getPreferredAdress());
            KeyValueBean key05 = new KeyValueBean("固定电话", data.getDetail().getCin().getMainlyphone());
            KeyValueBean key06 = new KeyValueBean("移动电话", data.getDetail().getCin().getMainmobilePhone());
            KeyValueBean key07 = new KeyValueBean("电子邮件", data.getDetail().getCin().getPersonEmail());
            KeyValueBean key08 = new KeyValueBean("违约记录", data.getDetail().getCin().getDefaultRecord());
            KeyValueBean key09 = new KeyValueBean("负债情况", data.getDetail().getCin().getLiabilities());
            KeyValueBean key010 = new KeyValueBean("是否已上传投资者类型认定证明", data.getDetail().getCin().getUpdateStatement());

            // Ten contact pairs for page 1; the landline label here is 固定电话 instead of setData1's
            // 固话.
            List<KeyValueBean> fragmentData1 = new ArrayList<>();
            fragmentData1.add(key01);
            fragmentData1.add(key02);
            fragmentData1.add(key03);
            fragmentData1.add(key04);
            fragmentData1.add(key05);
            fragmentData1.add(key06);
            fragmentData1.add(key07);
            fragmentData1.add(key08);
            fragmentData1.add(key09);
            fragmentData1.add(key010);
            fragment1.baseInfoFragment.setData(fragmentData1);
            fragment1.llMain.setVisibility(View.VISIBLE);
            fragment1.restsInfoFragment.llFuJian.setVisibility(View.GONE);
            if (3 == clientState) {
                fragment1.restsInfoFragment.llLuCaiZhu.setVisibility(View.VISIBLE);
            }
            //客户代码 客户状态 客户关系是否曾变更 资产证明 风险等级，投资者类型 客户归属
            KeyValueBean key20 = new KeyValueBean("客户代码", data.getDetail().getBin().getAccountCode());
            KeyValueBean key21 = new KeyValueBean("客户状态", data.getDetail().getSum().getAccountStatus());
            KeyValueBean key22 = new KeyValueBean("客户关系是否曾变更", data.getDetail().getSum().getTATransfer());
            KeyValueBean key23 = new KeyValueBean("资产证明", data.getDetail().getSum().getAssetProof());
            ziChanZhengMing = data.getDetail().getSum().getAssetProof();

            KeyValueBean key24 = new KeyValueBean("风险等级", data.getDetail().getSum().getMatchingDegree());
            KeyValueBean key25 = new KeyValueBean("投资者类型", data.getDetail().getSum().getInvestorsType());
            KeyValueBean key26 = new KeyValueBean("客户归属", data.getDetail().getSum().getFAName());
            // The page 2 summary repeats the client code before the status; the asset proof also
            // updates ziChanZhengMing.
            List<KeyValueBean> fragmentData2 = new ArrayList<>();
            fragmentData2.add(key20);
            fragmentData2.add(key21);
            fragmentData2.add(key22);
            fragmentData2.add(key23);
            fragmentData2.add(key24);
            fragmentData2.add(key25);
            fragmentData2.add(key26);
            fragment2.baseInfoFragment.setData(fragmentData2);
            fragment2.llMain.setVisibility(View.VISIBLE);
            fragment2.restsInfoFragment.llFuJian.setVisibility(View.GONE);
            if (3 == clientState) {
                fragment2.restsInfoFragment.llLuCaiZhu.setVisibility(View.VISIBLE);
            }
            //当前订单数 累计认购产品数 存续产品数量 累计认购规模（万/RMB） 累计认购规模（万/USD） 存续产品规模（万/RMB） 存续产品规模（万/USD）
            KeyValueBean key30 = new KeyValueBean("当前订单数", data.getDetail().getRin().getKCount());
            KeyValueBean key31 = new KeyValueBean("累计认购产品数", data.getDetail().getRin().getChangeCount());
            KeyValueBean key32 = new KeyValueBean("存续产品数量", data.getDetail().getRin().getCXNum());
            KeyValueBean key33 = new KeyValueBean("累计认购规模（万/RMB）", data.getDetail().getRin().getSumInital());
            KeyValueBean key34 = new KeyValueBean("累计认购规模（万/USD）", data.getDetail().getRin().getSumInitalUsa());
            KeyValueBean key35 = new KeyValueBean("存续产品规模（万/RMB）", data.getDetail().getRin().getCXGM());
            KeyValueBean key36 = new KeyValueBean("存续产品规模（万/USD）", data.getDetail().getRin().getCXGMUsa());
            // Seven holding figures from the Rin section, in the same order as setData1's holdings
            // list.
            List<KeyValueBean> fragmentData3 = new ArrayList<>();
            fragmentData3.add(key30);
            fragmentData3.add(key31);
            fragmentData3.add(key32);
            fragmentData3.add(key33);
            fragmentData3.add(key34);
            fragmentData3.add(key35);
            fragmentData3.add(key36);
        } else {
            //机构
            tvTab3.setText("交易摘要");

            //基本信息
            KeyValueBean key0 = new KeyValueBean("客户代码", data.getAccountBussiDetail().getBasicInfoBuss().getAccountCode());
            KeyValueBean key1 = new KeyValueBean("客户名称", data.getAccountBussiDetail().getBasicInfoBuss().getAccountName());
            KeyValueBean key2 = new KeyValueBean("客户类型", data.getAccountBussiDetail().getBasicInfoBuss().getAccountType());
            KeyValueBean key3 = new KeyValueBean("组织机构代码证", data.getAccountBussiDetail().getBasicInfoBuss().getOrganizationIDNumber());
            KeyValueBean key4 = new KeyValueBean("有效期是否永久", data.getAccountBussiDetail().getBasicInfoBuss().getLegalIsForever());
            KeyValueBean key5 = new KeyValueBean("组织机构代码证有效期", data.getAccountBussiDetail().getBasicInfoBuss().getOrganizationIDEffectDate());
            KeyValueBean key6 = new KeyValueBean("是否盈利性机构", data.getAccountBussiDetail().getBasicInfoBuss().getISProfit());
            KeyValueBean key7 = new KeyValueBean("营业执照", data.getAccountBussiDetail().getBasicInfoBuss().getBusinessLicense());
            KeyValueBean key8 = new KeyValueBean("税务登记证", data.getAccountBussiDetail().getBasicInfoBuss().getTaxRegistration());
            KeyValueBean key9 = new KeyValueBean("开户许可证", data.getAccountBussiDetail().getBasicInfoBuss().getAccountLicense());



            // Ten company basic-info pairs for page 0.
            List<KeyValueBean> fragmentData5 = new ArrayList<>();
            fragmentData5.add(key0);
            fragmentData5.add(key1);
            fragmentData5.add(key2);
            fragmentData5.add(key3);
            fragmentData5.add(key4);
            fragmentData5.add(key5);
            fragmentData5.add(key6);
            fragmentData5.add(key7);
            fragmentData5.add(key8);
            fragmentData5.add(key9);
            fragment0.baseInfoFragment.setData(fragmentData5);
            fragment0.llMain.setVisibility(View.VISIBLE);

//法定代表人/负责人 法定代表人证件类型 证件号码 有效期是否永久 证件有效期 国家 省份 城市/区县 公司地址 邮编 总机 联系人 联系人办公电话
 //联系人移动电话 联系人电子邮件 本机构交易的实际收益人 违约记录 负债情况 是否已上传投资者类型认定证明

            KeyValueBean key40 = new KeyValueBean("法定代表人/负责人", data.getAccountBussiDetail().getContactInfoBuss().getLegalPerson());
            KeyValueBean key41 = new KeyValueBean("法定代表人/负责人证件类型", data.getAccountBussiDetail().getContactInfoBuss().getLegalIDDocumentType());
            KeyValueBean key42 = new KeyValueBean("证件号码", data.getAccountBussiDetail().getContactInfoBuss().getLegalIDNumber());
            KeyValueBean key43 = new KeyValueBean("有效期是否永久", data.getAccountBussiDetail().getContactInfoBuss().getLegalIsForever());
            KeyValueBean key44 = new KeyValueBean("证件有效期", data.getAccountBussiDetail().getContactInfoBuss().getLegalIDEffectDate());
            KeyValueBean key45 = new KeyValueBean("国家", data.getAccountBussiDetail().getContactInfoBuss().getCompanyCountry());
            KeyValueBean key46 = new KeyValueBean("省份", data.getAccountBussiDetail().getContactInfoBuss().getCompanyProvince());
            KeyValueBean key47 = new KeyValueBean("城市/区县", data.getAccountBussiDetail().getContactInfoBuss().getCompanyCity());
            KeyValueBean key48 = new KeyValueBean("公司地址", data.getAccountBussiDetail().getContactInfoBuss().getCompanyAddress());
            KeyValueBean key49 = new KeyValueBean("邮编", data.getAccountBussiDetail().getContactInfoBuss().getCompanyzip());
            KeyValueBean key410 = new KeyValueBean("总机", data.getAccountBussiDetail().getContactInfoBuss().getSwitchboardshow());
            KeyValueBean key411 = new KeyValueBean("联系人", data.getAccountBussiDetail().getContactInfoBuss().getCompanyContract());
            KeyValueBean key412 = new KeyValueBean("联系人办公电话", data.getAccountBussiDetail().getContactInfoBuss().getContactPhoneShow());
            KeyValueBean key413 = new KeyValueBean("联系人移动电话", data.getAccountBussiDetail().getContactInfoBuss().getContactPhone());
            KeyValueBean key414 = new KeyValueBean("联系人电子邮件", data.getAccountBussiDetail().getContactInfoBuss().getCompanyContactEmail());
            KeyValueBean key415 = new KeyValueBean("本机构交易的实际收益人", data.getAccountBussiDetail().getContactInfoBuss().getActualBeneficiary());
            KeyValueBean key416 = new KeyValueBean("违约记录", data.getAccountBussiDetail().getContactInfoBuss().getDefaultRecord());
            KeyValueBean key417 = new KeyValueBean("负债情况", data.getAccountBussiDetail().getContactInfoBuss().getLiabilities());
            KeyValueBean key418 = new KeyValueBean("是否已上传投资者类型认定证明", data.getAccountBussiDetail().getContactInfoBuss().getUpdateStatement());




            // Nineteen company contact pairs for page 1, in the same order as setData1's company
            // contact list.
            List<KeyValueBean> fragmentData1 = new ArrayList<>();
            fragmentData1.add(key40);
            fragmentData1.add(key41);
            fragmentData1.add(key42);
            fragmentData1.add(key43);
            fragmentData1.add(key44);
            fragmentData1.add(key45);
            fragmentData1.add(key46);
            fragmentData1.add(key47);
            fragmentData1.add(key48);
            fragmentData1.add(key49);
            fragmentData1.add(key410);
            fragmentData1.add(key411);
            fragmentData1.add(key412);
            fragmentData1.add(key413);

            fragmentData1.add(key414);
            fragmentData1.add(key415);
            fragmentData1.add(key416);
            fragmentData1.add(key417);
            fragmentData1.add(key418);


            fragment1.baseInfoFragment.setData(fragmentData1);
            fragment1.llMain.setVisibility(View.VISIBLE);

            //客户代码 客户状态 客户关系是否曾变更 豁免风调规则应用 资产证明 风险等级 投资者类型 创建人 创建时间 成为正式客户时间 客户归属
            KeyValueBean key00 = new KeyValueBean("客户代码", data.getAccountBussiDetail().getSummaryBuss().getAccountCode());
            KeyValueBean key01 = new KeyValueBean("客户状态", data.getAccountBussiDetail().getSummaryBuss().getAccountStatus());
            KeyValueBean key02 = new KeyValueBean("客户关系是否曾变更", data.getAccountBussiDetail().getSummaryBuss().getTATransfer());
            KeyValueBean key03 = new KeyValueBean("豁免风调规则应用", data.getAccountBussiDetail().getSummaryBuss().getRequireriskfree());
            KeyValueBean key04 = new KeyValueBean("资产证明", data.getAccountBussiDetail().getSummaryBuss().getAssetProof());
            ziChanZhengMing = data.getAccountBussiDetail().getSummaryBuss().getAssetProof();
            KeyValueBean key05 = new KeyValueBean("风险等级", data.getAccountBussiDetail().getSummaryBuss().getMatchingDegree());
            KeyValueBean key06 = new KeyValueBean("投资者类型", data.getAccountBussiDetail().getSummaryBuss().getInvestorsType());
            KeyValueBean key07 = new KeyValueBean("创建人", data.getAccountBussiDetail().getSummaryBuss().getCreatorName());
            KeyValueBean key08 = new KeyValueBean("创建时间", data.getAccountBussiDetail().getSummaryBuss().getCreateDate());
            KeyValueBean key09 = new KeyValueBean("成为正式客户时间", data.getAccountBussiDetail().getSummaryBuss().getFormalTime());
            KeyValueBean key10 = new KeyValueBean("客户归属", data.getAccountBussiDetail().getSummaryBuss().getFAName());

            // Eleven summary pairs for page 2, with the client code ahead of the fields setData1
            // shows.
            List<KeyValueBean> fragmentData3 = new ArrayList<>();
            fragmentData3.add(key00);
            fragmentData3.add(key01);
            fragmentData3.add(key02);
            fragmentData3.add(key03);
            fragmentData3.add(key04);
            fragmentData3.add(key05);
            fragmentData3.add(key06);
            fragmentData3.add(key07);
            fragmentData3.add(key08);
            fragmentData3.add(key09);
            fragmentData3.add(key10);
            fragment2.baseInfoFragment.setData(fragmentData3);
            fragment2.llMain.setVisibility(View.VISIBLE);

            //当前订单数 累计认购产品数 存续产品数量 累计认购规模（万/RMB） 累计认购规模（万/USD） 存续产品规模（万/RMB） 存续产品规模（万/USD）
            KeyValueBean key50 = new KeyValueBean("当前订单数", data.getAccountBussiDetail().getReferInfo().getKCount());
            KeyValueBean key51 = new KeyValueBean("累计认购产品数", data.getAccountBussiDetail().getReferInfo().getChangeCount());
            KeyValueBean key52 = new KeyValueBean("存续产品数量", data.getAccountBussiDetail().getReferInfo().getCXNum());
            KeyValueBean key53 = new KeyValueBean("累计认购规模（万/RMB）", data.getAccountBussiDetail().getReferInfo().getSumInital());
            KeyValueBean key54 = new KeyValueBean("累计认购规模（万/USD）", data.getAccountBussiDetail().getReferInfo().getSumInitalUsa());
            KeyValueBean key55 = new KeyValueBean("存续产品规模（万/RMB）", data.getAccountBussiDetail().getReferInfo().getCXGM());
            KeyValueBean key56 = new KeyValueBean("存续产品规模（万/USD）", data.getAccountBussiDetail().getReferInfo().getCXGMUsa());
            // Seven holding figures from ReferInfo, in the same order as the individual holdings
            // list.
            List<KeyValueBean> fragmentData4 = new ArrayList<>();
            fragmentData4.add(key50);
            fragmentData4.add(key51);
            fragmentData4.add(key52);
            fragmentData4.add(key53);
            fragmentData4.add(key54);
            fragmentData4.add(key55);
            fragmentData4.add(key56);
        }

    }


}
