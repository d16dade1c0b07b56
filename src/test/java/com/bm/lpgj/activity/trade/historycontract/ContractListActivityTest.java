/*
 * Checks the history-contract flow for a logged-in adviser: the list of eight contracts, its
 * keyword search screen, and the detail screen's info lists and trade-record tab. The row helpers
 * come from RansomActivityTest, so rows(lv) leaves out footers and row(lv, i) builds the view the
 * adapter would show for that position. The trade records live in a second fragment that appears
 * only after its tab is selected.
 */
package com.bm.lpgj.activity.trade.historycontract;

import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.row;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.rows;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 历史合同(I16):列表、搜索、详情的基本信息与交易记录 */
@RunWith(RobolectricTestRunner.class)
public class ContractListActivityTest extends AppTestSupport {

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
    }

    @Test
    public void listSearchAndDetailWithTradeRecords() {
        ContractListActivity contracts = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        ListView lv = contracts.findViewById(R.id.lv_common_list);
        // Rows arrive from the server after setup, so the count is polled rather than read once.
        waitUntil("历史合同", () -> rows(lv) == 8);

        contracts.ivCommonTitleBarRight.performClick();
        SearchContractActivity search = follow(SearchContractActivity.class);
        search.findViewById(R.id.tv_search).performClick();
        // An empty search toasts the keyword field's own hint text, so this expectation follows
        // whatever hint the layout sets.
        assertEquals(String.valueOf(search.et_keyword.getHint()), ShadowToast.getTextOfLatestToast());
        search.et_keyword.setText("王芳");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("王芳的合同", () -> rows(search.lvList) == 2);
        assertEquals("HT20250001", text(row(search.lvList, 0), R.id.tv_contract_number));

        // Row 1 is opened from the main list, not from the search results, and it leads to the
        // second contract, HT20250002.
        row(lv, 1).findViewById(R.id.ll_root).performClick();
        ContractDetailActivity detail = follow(ContractDetailActivity.class);
        ListView basic = detail.findViewById(R.id.lv_bae_info);
        waitUntil("基本信息", () -> basic.getAdapter().getCount() > 0);
        assertEquals("HT20250002", text(row(basic, 0), R.id.tv_value));
        // Basic-info rows are read by position: 0 is the contract number, 3 the term and 5 a
        // person's name. Reordering the fields breaks these indexes.
        assertEquals("12个月", text(row(basic, 3), R.id.tv_value));
        assertEquals("陈明", text(row(basic, 5), R.id.tv_value));
        ListView share = detail.findViewById(R.id.lv_share_info);
        assertEquals("100,000.00", text(row(share, 2), R.id.tv_value));
        ListView account = detail.findViewById(R.id.lv_benefit_account_info);
        // 收益账户是预约单 5002 上陈明自己的账户
        assertEquals("6222020200112233445", text(row(account, 1), R.id.tv_value));
        assertEquals("中国工商银行", text(row(account, 2), R.id.tv_value));

        ((TabLayout) detail.findViewById(R.id.tb_top)).getTabAt(1).select();
        // The second fragment and its view exist only after the tab switch, so both conditions are
        // waited for before it is read.
        waitUntil("交易记录页", () -> detail.getSupportFragmentManager().getFragments().size() == 2
                && detail.getSupportFragmentManager().getFragments().get(1).getView() != null);
        View records = detail.getSupportFragmentManager().getFragments().get(1).getView();
        ListView trades = records.findViewById(R.id.lv_common_list);
        // The contract has three trade records; the first is a subscription and the last a
        // redemption.
        waitUntil("交易记录", () -> rows(trades) == 3);
        assertEquals("认购", text(row(trades, 0), R.id.tv1));
        assertEquals("赎回", text(row(trades, 2), R.id.tv1));
    }
}
