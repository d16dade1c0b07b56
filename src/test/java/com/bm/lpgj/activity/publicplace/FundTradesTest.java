/*
 * Drives the public-fund trade screens through Robolectric for a logged-in adviser: bookings,
 * redemptions, confirmed trades and a client's fund holdings. Each test reaches its screen through
 * openTradeTile and then waits on the list title, whose bracketed number moves with the rows
 * shown, before it acts. The search helper runs a query screen and hands that screen's result back
 * to the list by hand. Filtering uses the dialog helper shared with FundListsTest. Expected rows
 * are written as one comma-joined string in screen order, so row order matters.
 */
package com.bm.lpgj.activity.publicplace;

import static com.bm.lpgj.activity.publicplace.FundListsTest.filter;
import static com.bm.lpgj.activity.publicplace.FundListsTest.rows;
import static com.bm.lpgj.activity.publicplace.FundListsTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.view.FlowRadioGroup;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 公募交易（jobs.md H7–H10）：预约单、赎回单、成交明细（筛选与关键字搜索），客户基金份额。
 */
@RunWith(RobolectricTestRunner.class)
public class FundTradesTest extends AppTestSupport {

    @Before
    public void setUp() {
        // The server is reset before logging in, so the counts asserted below do not depend on
        // what earlier tests stored.
        resetServer();
        loggedInAs("zhangsan", "123456");
    }

    /** 主界面 → 交易 → 公募交易 → 点一项 */
    private static void openTradeTile(int tile) {
        MainFrameActivity main = mainFrame(R.id.ll_main_frame_item1);
        ((TabLayout) main.findViewById(R.id.tb_top)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(tile).performClick();
    }

    /**
     * 列表界面点搜索，在查询页选第 option 个条件、输入关键字（先空着点一次，要提示 hint），查询结果带回列表。
     */
    private static void search(Activity list, int option, String hint, String keyword) {
        list.findViewById(R.id.ll_product_search).performClick();
        // The intent that the search click started is kept, so the query's result can be delivered
        // against it later.
        Intent asked = nextStarted();
        QuerySearchActivity query = open(asked);
        // Searching with an empty keyword only toasts the hint and keeps the query screen open.
        // The hint is the one shown before any option is picked, which is why the code search in
        // redemptionsFilteredAndSearched also expects the client-name hint.
        query.findViewById(R.id.bt_search).performClick();
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        ((FlowRadioGroup) query.findViewById(R.id.frg)).getChildAt(option).performClick();
        ((EditText) query.findViewById(R.id.et_keyword)).setText(keyword);
        query.findViewById(R.id.bt_search).performClick();
        // A search with a keyword finishes the query screen, leaving its result code and intent
        // behind.
        assertTrue(query.isFinishing());
        // Robolectric does not deliver activity results on its own, so the query's result is fed
        // to the list as if the query had returned.
        shadowOf(list).receiveResult(asked, shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
    }

    @Test
    public void bookingsSearchedAndFiltered() {
        openTradeTile(R.id.ll_public_yuyuedan);
        ReservationListActivity list = follow(ReservationListActivity.class);
        // Five bookings exist for this adviser before any search.
        waitUntil("预约单", () -> title(list).equals("预约单（5）"));

        search(list, 0, "请输入客户名称", "王芳");
        // Searching by client (option 0) narrows the bookings to two products.
        waitUntil("王芳的预约单", () -> rows(list, R.id.tv_title1).equals("星河成长混合,远山稳健债券A"));

        // The filter dialog builds its choices from these static beans, which are filled in after
        // the list loads. Opening it earlier would leave nothing to click.
        waitUntil("筛选值", () -> ReservationListActivity.bean != null && ReservationListActivity.taConfirmBean != null);
        list.findViewById(R.id.ll_product_filtrate).performClick();
        // The two conditions together, payment status and TA status, leave one booking.
        filter("预约状态", "已支付", "TA状态", "确认成功");
        waitUntil("筛选后的预约单", () -> title(list).equals("预约单（1）"));
        assertEquals("远山稳健债券A", rows(list, R.id.tv_title1));
    }

    @Test
    public void redemptionsFilteredAndSearched() {
        openTradeTile(R.id.ll_public_shuhuidan);
        RedeemListActivity list = follow(RedeemListActivity.class);
        waitUntil("赎回单", () -> title(list).equals("赎回单（3）"));

        // As with bookings, the filter dialog needs both static beans before it is opened.
        waitUntil("筛选值", () -> RedeemListActivity.bean != null && RedeemListActivity.taConfirmBean != null);
        list.findViewById(R.id.ll_product_filtrate).performClick();
        filter("赎回状态", "已提交TA");
        waitUntil("筛选后的赎回单", () -> title(list).equals("赎回单（2）"));
        assertEquals("远山稳健债券A,静湖货币A", rows(list, R.id.tv_title1));

        // Option 1 searches by fund code. After the status filter has left two rows, the code
        // search leaves one.
        search(list, 1, "请输入客户名称", "000601");
        waitUntil("按代码搜到的赎回单", () -> title(list).equals("赎回单（1）"));
        assertEquals("静湖货币A", rows(list, R.id.tv_title1));
    }

    @Test
    public void confirmedTradesSearchedByBusinessType() {
        openTradeTile(R.id.ll_public_jianyimingxi);
        TransactionDetailActivity list = follow(TransactionDetailActivity.class);
        waitUntil("成交明细", () -> title(list).equals("交易明细（4）"));

        // Option 3 matches the business type. Two of the four confirmed trades are subscription
        // confirmations.
        search(list, 3, "请输入客户名称", "申购确认");
        waitUntil("申购确认的成交", () -> title(list).equals("交易明细（2）"));
        assertEquals("王芳,上海恒信投资有限公司", rows(list, R.id.tv_title1));
    }

    @Test
    public void fundHoldingsOfAClient() {
        openTradeTile(R.id.ll_public_jijin_fene);
        FundUnitsSearchActivity search = follow(FundUnitsSearchActivity.class);
        // A client name is required, so an empty search only toasts.
        search.findViewById(R.id.bt_search).performClick();
        assertEquals("请输入客户名称", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_kehu_mingcheng)).setText("王芳");
        search.findViewById(R.id.bt_search).performClick();
        // Each search starts a new holdings screen, so the second search below is read from a
        // fresh activity.
        FundUnitsActivity all = follow(FundUnitsActivity.class);
        waitUntil("王芳的份额", () -> title(all).equals("客户基金份额（2）"));
        assertEquals("远山稳健债券A,星河成长混合", rows(all, R.id.tv_title));

        ((EditText) search.findViewById(R.id.et_jijin)).setText("000603");
        ((FlowRadioGroup) search.findViewById(R.id.frg2)).getChildAt(1).performClick();
        // The same search screen is still open. Adding a fund code and choosing the second option
        // of frg2 narrows the client's two holdings to one.
        search.findViewById(R.id.bt_search).performClick();
        FundUnitsActivity one = follow(FundUnitsActivity.class);
        waitUntil("按基金代码的份额", () -> title(one).equals("客户基金份额（1）"));
        assertEquals("星河成长混合", rows(one, R.id.tv_title));
    }

    @Test
    public void listsHoldOnlyTheAdvisersRowsAndShowTheEmptyHint() {
        // Logging in again as another adviser after setUp changes which rows the lists return.
        loggedInAs("lisi", "123456");
        openTradeTile(R.id.ll_public_yuyuedan);
        ReservationListActivity bookings = follow(ReservationListActivity.class);
        waitUntil("李四的预约单", () -> title(bookings).equals("预约单（1）"));
        assertEquals("远山稳健债券A", rows(bookings, R.id.tv_title1));

        openTradeTile(R.id.ll_public_jijin_fene);
        FundUnitsSearchActivity search = follow(FundUnitsSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_kehu_mingcheng)).setText("王芳");
        search.findViewById(R.id.bt_search).performClick();
        FundUnitsActivity none = follow(FundUnitsActivity.class);
        // This adviser has no holdings for that client, so the empty hint shows and the title
        // carries no bracketed count.
        waitUntil("没有份额", () -> none.findViewById(R.id.ll_common_empty_hint).getVisibility() == View.VISIBLE);
        assertEquals("客户基金份额", title(none));
    }
}
