/*
 * Exercises the client detail screen, reached from the client tab of the main frame, and the
 * actions it offers. These cover tabs and counts, buttons that depend on client state, the custom
 * reference note, deleting a prospect, contracts, related organisations, the risk questionnaire,
 * opening the customer app, and starting a subscription. Every test logs in on a reset server with
 * the main frame on the client tab. A detail is then reached either through the formal client list
 * or through the prospect list embedded in the main frame. Where data changes, expected figures
 * are read back from server tables, such as the subscription totals that booked sums.
 */
package com.bm.lpgj.activity.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.activity.WebViewActivity;
import com.bm.lpgj.activity.client.fengxian.FengXianActivity;
import com.bm.lpgj.activity.trade.subscription.create.CommitActivity;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.bean.client.FengXianBean;
import com.bm.lpgj.bean.client.GuanLianJiGouBean;
import com.bm.lpgj.bean.client.HeTongBean;
import com.bm.lpgj.fragment.client.details.CDBaseInfoFragment;
import com.bm.lpgj.util.IntentUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 客户详情(F8)与其上的操作：自定义参考信息(F9)、删除(F11)、合同(F14)、风险测评(F15)、关联机构(F17)、客户APP(F18)、认购(F19) */
@RunWith(RobolectricTestRunner.class)
public class ClientDetailsTest extends AppTestSupport {

    /**
     * Opened in setUp on the client tab; the prospect helper and the deletion test read their list
     * and tab label from it.
     */
    private MainFrameActivity main;

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
        main = mainFrame(R.id.ll_main_frame_item3);
    }

    /** 客户列表（全部正式客户）里第 row 行的详情 */
    private ClientDetailsNewActivity formal(int row) {
        // row is an adapter position; the wait for more than five rows ensures the click lands
        // only after the list has loaded its data.
        main.findViewById(R.id.ll_zheng_shi_client_new_clientList).performClick();
        ZhengShiClientListActivity list = follow(ZhengShiClientListActivity.class);
        ListView lv = list.findViewById(R.id.lv_common_list);
        waitUntil("客户列表", () -> lv.getAdapter().getCount() > 5);
        shadowOf(lv).performItemClick(row);
        return loaded(follow(ClientDetailsNewActivity.class));
    }

    /** 准客户页第 row 行的详情 */
    private ClientDetailsNewActivity prospect(int row) {
        // The prospect list lives inside the main frame, so the started intent is kept in opened
        // before open builds the detail from it, letting the deletion test send a result back
        // later.
        main.findViewById(R.id.tv_client_tab1).performClick();
        ListView lv = main.findViewById(R.id.lv_common_list);
        waitUntil("准客户", () -> lv.getAdapter().getCount() > 3);
        shadowOf(lv).performItemClick(row);
        opened = nextStarted();
        return loaded(open(opened));
    }

    /** 准客户页打开详情的意图（结果经它回到准客户页） */
    private Intent opened;

    private static ClientDetailsNewActivity loaded(ClientDetailsNewActivity d) {
        // A detail counts as loaded once the main tab is visible and the base-info list of
        // fragment1 holds at least one entry; values returns an empty string for an empty list.
        waitUntil("详情", () -> d.findViewById(R.id.ll_client_details_tab_main).getVisibility() == View.VISIBLE
                && values(d.fragment1.baseInfoFragment).length() > 0);
        return d;
    }

    /** 键值列表的内容："键=值;…" */
    static String values(CDBaseInfoFragment f) {
        // Each entry is appended as key=value followed by a semicolon, so tests can match a run of
        // consecutive entries with contains or startsWith.
        StringBuilder sb = new StringBuilder();
        ListAdapter a = f.lvList1.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            KeyValueBean kv = (KeyValueBean) a.getItem(i);
            sb.append(kv.getKey()).append('=').append(kv.getValue()).append(';');
        }
        return sb.toString();
    }

    private static PopupWindow popup() {
        // Returns the latest popup recorded for the application; it serves both the confirm
        // dialogs and the custom note popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** 服务器 booking 表（认购一块，金额单位万元）中该客户按币种的认购合计；没有这张表时为 0 */
    private static String booked(String accountId, boolean usd) {
        BigDecimal sum = BigDecimal.ZERO;
        String rows;
        try {
            // When the server has no booking table, serverTable throws, and the empty array then
            // yields "0.00".
            rows = serverTable("booking");
        } catch (RuntimeException noTable) {
            rows = "[]";
        }
        for (JsonElement e : JsonParser.parseString(rows).getAsJsonArray()) {
            // Rows may name the owner as AccountId or CustomerId and the amount as Amount or
            // SubscriptionAmount; a missing currency or state counts as an empty string.
            String owner = e.getAsJsonObject().has("AccountId") ? e.getAsJsonObject().get("AccountId").getAsString()
                    : e.getAsJsonObject().get("CustomerId").getAsString();
            String cur = e.getAsJsonObject().has("CurrencyType") ? e.getAsJsonObject().get("CurrencyType").getAsString() : "";
            String state = e.getAsJsonObject().has("OrderState") ? e.getAsJsonObject().get("OrderState").getAsString() : "";
            String amount = e.getAsJsonObject().has("Amount") ? e.getAsJsonObject().get("Amount").getAsString()
                    : e.getAsJsonObject().get("SubscriptionAmount").getAsString();
            // A row counts when it belongs to the account, is not voided (作废), and its currency
            // falls on the requested side: USD when the text contains 美 or USD in any case, RMB
            // otherwise. For example, rows of 100 in 人民币 and 50.5 in 美元 give "100.00" for RMB and
            // "50.50" for USD.
            if (owner.equals(accountId) && !"作废".equals(state) && usd == (cur.contains("美") || cur.toUpperCase().contains("USD"))) {
                sum = sum.add(new BigDecimal(amount));
            }
        }
        // Scale 2 with HALF_UP, written by toPlainString without exponent form, so the total can
        // be matched literally inside the key=value text.
        return sum.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    @Test
    public void formalIndividualShowsFourTabsCountsAndTradeRecordInRmbAndUsd() {
        // Row 0 of the formal list is the individual client with account 2001; subscribe is shown
        // and delete is hidden for this formal client.
        ClientDetailsNewActivity d = formal(0);
        assertEquals("2001", d.getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        waitUntil("摘要", () -> values(d.fragment0.baseInfoFragment).startsWith("客户姓名=王芳;客户代码=KH2001;风险等级=C4;"));
        assertTrue(values(d.fragment1.baseInfoFragment).contains("证件号码=310101198503154521;证件有效期=2016-05-10~2036-05-10;"));
        waitUntil("参考", () -> values(d.fragment3.baseInfoFragment).contains("其他=偏好稳健型产品;"));
        // The other-info fragment shows 2 contracts and 1 related organisation for this client.
        assertEquals("2", ((TextView) d.fragment0.restsInfoFragment.getView().findViewById(R.id.tv_client_details_heTong_count)).getText().toString());
        assertEquals("1", ((TextView) d.fragment0.restsInfoFragment.getView().findViewById(R.id.tv_client_details_guan_lian_ji_gou_count)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_client_details_rengou).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.ll_client_details_delete).getVisibility());

        d.findViewById(R.id.ll_client_details_tab2).performClick();
        // The trade-record tab first shows the RMB total; its inner tab1 then switches to USD, and
        // both expected totals come from the server's booking rows.
        waitUntil("交易记录", () -> values(d.fragment2.baseInfoFragment).contains("累计认购规模（万元）=" + booked("2001", false) + ";"));
        d.fragment2.baseInfoFragment.getView().findViewById(R.id.tv_client_tab1).performClick();
        assertTrue(values(d.fragment2.baseInfoFragment).contains("累计认购规模（万元）=" + booked("2001", true) + ";"));
    }

    @Test
    public void prospectStatesDecideTheButtons() {
        // Prospect row 0 can place orders: update and subscribe are shown, while the supplement
        // button and the trade tab are hidden. Row 1 reverses subscribe and supplement.
        ClientDetailsNewActivity orderable = prospect(0);
        assertEquals(View.VISIBLE, orderable.findViewById(R.id.ll_client_details_update).getVisibility());
        assertEquals(View.VISIBLE, orderable.findViewById(R.id.ll_client_details_renGou).getVisibility());
        assertEquals(View.GONE, orderable.findViewById(R.id.btn_client_details_bulu).getVisibility());
        assertEquals(View.GONE, orderable.findViewById(R.id.ll_client_details_tab2).getVisibility());

        // The first detail is finished before prospect opens the next one from the same list.
        orderable.finish();
        ClientDetailsNewActivity notOrderable = prospect(1);
        assertEquals(View.VISIBLE, notOrderable.findViewById(R.id.btn_client_details_bulu).getVisibility());
        assertEquals(View.GONE, notOrderable.findViewById(R.id.ll_client_details_renGou).getVisibility());
    }

    @Test
    public void customReferenceNoteIsRequiredThenStoredAndShown() {
        ClientDetailsNewActivity d = prospect(0);
        // This prospect starts with an empty custom entry; the last row of the reference list
        // opens the note popup.
        waitUntil("参考", () -> values(d.fragment3.baseInfoFragment).contains("自定义=;"));
        ListView lv = d.fragment3.baseInfoFragment.lvList1;
        shadowOf(lv).performItemClick(lv.getAdapter().getCount() - 1);
        // Confirming with no text shows a toast and leaves the popup open.
        popup().getContentView().findViewById(R.id.tv_hint_dialog_confirm).performClick();
        assertEquals("请输入自定义参考信息", ShadowToast.getTextOfLatestToast());
        assertTrue(popup().isShowing());

        ((TextView) popup().getContentView().findViewById(R.id.et_hint_dialog_add_cankao_content)).setText("周末可约 & 喜欢茶");
        popup().getContentView().findViewById(R.id.tv_hint_dialog_confirm).performClick();
        // After saving, the reference list is re-read and shows the note under 其他; the server's
        // Memo field holds the same text.
        waitUntil("参考信息重读", () -> values(d.fragment3.baseInfoFragment).contains("其他=周末可约 & 喜欢茶;"));
        assertEquals("周末可约 & 喜欢茶", EditClientTest.customer("刘洋").get("Memo").getAsString());
    }

    @Test
    public void deletingAProspectReloadsTheListWithoutIt() {
        ClientDetailsNewActivity d = prospect(1);
        d.findViewById(R.id.ll_client_details_delete).performClick();
        assertEquals("你确定执行此操作吗？", ((TextView) popup().getContentView().findViewById(R.id.tv_hint_dialog_content)).getText().toString());
        // Confirming the delete finishes the detail with result code 1000.
        popup().getContentView().findViewById(R.id.tv_hint_dialog_confirm).performClick();
        waitUntil("删除", d::isFinishing);
        assertEquals(1000, shadowOf(d).getResultCode());
        ListView lv = main.findViewById(R.id.lv_common_list);
        // Robolectric does not hand a finished activity's result to its caller, so it is delivered
        // to main with the saved intent. The main frame then reloads: the adapter holds 3 items
        // and the tab label reads 准客户(2).
        shadowOf(main).receiveResult(opened, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        waitUntil("列表重载", () -> lv.getAdapter().getCount() == 3 && "准客户(2)".equals(((TextView) main.findViewById(R.id.tv_client_tab1)).getText().toString()));
        assertTrue(!serverTable("customer").contains("赵静"));
    }

    @Test
    public void contractsRiskQuestionnairesAndRelatedOrganisationsOpenFromTheDetail() {
        // Formal row 1 is account 2002, which has no questionnaire yet.
        ClientDetailsNewActivity d = formal(1);
        assertEquals("2002", d.getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        d.fragment0.restsInfoFragment.getView().findViewById(R.id.ll_client_details_heTong).performClick();
        HeTongActivity heTong = follow(HeTongActivity.class);
        ListView contracts = heTong.findViewById(R.id.lv_common_list);
        // The poll waits for a contract bean as the first item, not merely for a non-empty
        // adapter.
        waitUntil("合同", () -> contracts.getAdapter().getCount() > 0 && contracts.getAdapter().getItem(0) instanceof HeTongBean.DataBean.ModelsBean);
        assertEquals("HT20250002", ((HeTongBean.DataBean.ModelsBean) contracts.getAdapter().getItem(0)).getContractNo());

        d.fragment0.restsInfoFragment.getView().findViewById(R.id.ll_client_details_guan_lian_ji_gou).performClick();
        GuanLianJiGouActivity orgs = follow(GuanLianJiGouActivity.class);
        ListView orgList = orgs.findViewById(R.id.lv_common_list);
        waitUntil("关联机构", () -> orgList.getAdapter().getCount() >= 2 && orgList.getAdapter().getItem(1) instanceof GuanLianJiGouBean.DataBean.CustomerOrganizationsBean);
        assertEquals("北京远航资产管理有限公司", ((GuanLianJiGouBean.DataBean.CustomerOrganizationsBean) orgList.getAdapter().getItem(1)).getAccountName());

        d.fragment0.restsInfoFragment.getView().findViewById(R.id.ll_client_details_fengXian).performClick();
        // The risk screen is kept as a controller, unlike the screens reached with follow, so its
        // lifecycle can be cycled later to reload its list.
        ActivityController<FengXianActivity> riskScreen = Robolectric.buildActivity(FengXianActivity.class, nextStarted()).setup();
        FengXianActivity risk = riskScreen.get();
        // New is offered while the client has no valid questionnaire.
        waitUntil("未测评可新建", () -> risk.findViewById(R.id.btn_feng_xian_new).getVisibility() == View.VISIBLE);
        risk.findViewById(R.id.btn_feng_xian_new).performClick();
        WebViewActivity web = follow(WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webView_web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("QuestionnaireDemoNew.aspx?ID=2002"));

        // 问卷页的表单（提交回本页）：像浏览器那样每题选第一项，连同提交按钮 POST
        String form = fetch(url, null);
        StringBuilder answers = new StringBuilder();
        Matcher option = Pattern.compile("name=\"(Q\\d+)\" value=\"(\\w+)\"").matcher(form);
        while (option.find()) {
            // Only the first option of each question name is kept. For example, options Q1=A, Q1=B
            // and Q2=C give "Q1=A&Q2=C&".
            if (!answers.toString().contains(option.group(1) + "=")) {
                answers.append(option.group(1)).append('=').append(option.group(2)).append('&');
            }
        }
        Matcher submit = Pattern.compile("<button type=\"submit\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(form);
        assertTrue(form, form.contains("<form method=\"post\">") && submit.find());
        // The submit button's name and URL-encoded value are appended last, the way a browser
        // sends the pressed button.
        String result = fetch(url, answers + submit.group(1) + "=" + java.net.URLEncoder.encode(submit.group(2), java.nio.charset.StandardCharsets.UTF_8));
        // The total score and risk class are parsed from the result page and must match the new
        // row in the list.
        Matcher score = Pattern.compile("<td>总分</td><td>(\\d+)</td>[\\s\\S]*<td>风险承受能力</td><td>(C\\d)</td>").matcher(result);
        assertTrue(result, score.find());

        // 返回风险测评页：列表里是刚提交的问卷，已测评不能再新建
        web.finish();
        // Cycling the controller stands in for returning from the web page; the list is then
        // expected to reload with the one new questionnaire.
        riskScreen.pause().stop().restart().start().resume();
        ListView questionnaires = risk.findViewById(R.id.lv_common_list);
        waitUntil("新问卷", () -> questionnaires.getAdapter().getCount() == 1);
        FengXianBean.DataBean.PaymentsBean added = (FengXianBean.DataBean.PaymentsBean) questionnaires.getAdapter().getItem(0);
        assertEquals(score.group(1), added.getTotalScole());
        assertEquals(score.group(2), added.getRiskTolerance());
        assertEquals("有效", added.getFailureStatus());
        assertEquals(View.GONE, risk.findViewById(R.id.btn_feng_xian_new).getVisibility());

        // 客户的风险等级随之改为新问卷的（陈明原为 C3，每题选第一项是 C1）
        main.findViewById(R.id.ll_zheng_shi_client_new_clientList).performClick();
        ListView clients = follow(ZhengShiClientListActivity.class).findViewById(R.id.lv_common_list);
        waitUntil("客户列表", () -> clients.getAdapter().getCount() > 5);
        // getView is called on adapter row 1 directly because the list may not have laid out that
        // row.
        assertEquals("C1", ((TextView) clients.getAdapter().getView(1, null, clients).findViewById(R.id.tv_item_client_zheng_shi_risk_level)).getText().toString());

        // 测评已满一年：问卷失效，又可新建
        updateServer("risk_questionnaire", "CreateTime", java.time.LocalDate.now().minusYears(1).minusDays(1) + " 10:00:00");
        riskScreen.pause().stop().restart().start().resume();
        waitUntil("问卷失效", () -> "失效".equals(((FengXianBean.DataBean.PaymentsBean) questionnaires.getAdapter().getItem(0)).getFailureStatus()));
        assertEquals(View.VISIBLE, risk.findViewById(R.id.btn_feng_xian_new).getVisibility());
    }

    @Test
    public void customerAppOpensWhenInstalledElseToasts() {
        ClientDetailsNewActivity d = formal(0);
        View luCaiZhu = d.fragment0.restsInfoFragment.getView().findViewById(R.id.ll_client_details_lucaizhu);
        assertEquals(View.VISIBLE, luCaiZhu.getVisibility());
        luCaiZhu.performClick();
        // Without the customer app installed, the click only shows a toast.
        assertEquals("您还没有下载客户APP", ShadowToast.getTextOfLatestToast());

        PackageInfo app = new PackageInfo();
        app.packageName = "com.bm.ljz";
        // Once a package of that name is installed, the same click starts its activity with the
        // account id in the extra LuCaiZhuAccountId.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        luCaiZhu.performClick();
        Intent started = nextStarted();
        assertEquals("com.bm.ljz.activity.LuPuGuanJiaActivity", started.getComponent().getClassName());
        assertEquals("2001", started.getStringExtra("LuCaiZhuAccountId"));
    }

    @Test
    public void subscribeOpensTheNewBookingFormForTheClientOrSaysWhyNot() {
        ClientDetailsNewActivity d = formal(0);
        // Subscribe opens the booking form with the client's name and account id; all three
        // display flags arrive as the string "false".
        d.findViewById(R.id.btn_client_details_rengou).performClick();
        CommitActivity commit = follow(CommitActivity.class);
        assertEquals("王芳", commit.getIntent().getStringExtra(IntentUtil.IntentKey.customerName));
        assertEquals("2001", commit.getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        // 个人客户不填联系人，已有投资者类型不再选，产品未选不问收益类型（同选客户与产品后的判断）
        for (String flag : new String[]{IntentUtil.IntentKey.IsShowContract, IntentUtil.IntentKey.IsShowInvestors, IntentUtil.IntentKey.IsShowProduct}) {
            assertEquals(flag, "false", commit.getIntent().getStringExtra(flag));
        }

        // Changing AccountStatus on the server to a status that cannot order makes the next click
        // toast instead; this is polled because the status is fetched after the click.
        updateServer("customer", "AccountStatus", "准客户不可下单");
        d.findViewById(R.id.btn_client_details_rengou).performClick();
        waitUntil("不能认购", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("当前客户状态"));
    }
}
