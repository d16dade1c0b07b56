/*
 * Exercises the history-trade list and its search screen. Ten trades load first. The search screen
 * then filters either by a keyword under one condition or by a confirmation-date range under
 * another. The date branch checks its two fields before any query, and each rejection only toasts.
 */
package com.bm.lpgj.activity.trade.historytrade;

import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.row;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.rows;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 历史交易(I17):列表,按关键字或交易确认日期区间搜索 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTradeActivityTest extends AppTestSupport {

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
    }

    @Test
    public void listThenSearchByKeywordAndByDateRange() {
        HistoryTradeActivity trades = Robolectric.buildActivity(HistoryTradeActivity.class).setup().get();
        ListView lv = trades.findViewById(R.id.lv_common_list);
        // Ten trades exist for the adviser before any search.
        waitUntil("历史交易", () -> rows(lv) == 10);

        trades.ivCommonTitleBarRight.performClick();
        SearchHistoryTradeActivity search = follow(SearchHistoryTradeActivity.class);
        // check takes a radio id. Id 1 selects the condition under which a contract-number keyword
        // matches that contract's three trades.
        search.frg.check(1);
        search.et_keyword.setText("HT20250002");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("该合同的交易", () -> rows(search.lvList) == 3);
        assertEquals("陈明", text(row(search.lvList, 0), R.id.tv_customer_name));

        // Id 4 switches to the date-range condition, so the start and end fields are read instead
        // of the keyword.
        search.frg.check(4);
        TextView start = search.findViewById(R.id.tv_yeji_fenxi_startTime);
        TextView end = search.findViewById(R.id.tv_yeji_fenxi_endTime);
        // With the start field empty, the search stops at the start-date toast.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入起始日期", ShadowToast.getTextOfLatestToast());
        start.setText("2025-12-21");
        // The end day is written without a leading zero. Compared as text, the start would sort
        // first, since "21" comes before "5". The start-after-end toast therefore shows that the
        // fields are compared as dates.
        end.setText("2025-12-5");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("起始日期不能大于截止日期", ShadowToast.getTextOfLatestToast());
        start.setText("2025-12-1");
        end.setText("2026-1-31");
        search.findViewById(R.id.tv_search).performClick();
        // A range that spans the year boundary returns four trades.
        waitUntil("区间内的交易", () -> rows(search.lvList) == 4);
        assertEquals("2026-01-20", text(row(search.lvList, 0), R.id.tv3));
        assertEquals("赎回", text(row(search.lvList, 0), R.id.tv4));
    }
}
