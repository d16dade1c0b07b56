/*
 * Tests the disclosure screens: the typed, paged list and its tabs, the search screen with its
 * date and title modes, and the detail screen with attachments. setUp resets the server, sets
 * OpenDay in ims_calendar to an old date, logs in and opens the list from the main frame. The two
 * static helpers read rows through the list's header wrapper, so header and footer views are left
 * out of the counts.
 */
package com.bm.lpgj.activity.homepage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.activity.product.PDFShowActivity;
import com.bm.lpgj.util.IntentUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 信息披露：按类型分页浏览（C1）、按日期或标题搜索（C2）、详情与附件（C3） */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest extends AppTestSupport {

    private InformationActivity list;

    @Before
    public void setUp() {
        resetServer();
        updateServer("ims_calendar", "OpenDay", "2000-01-01");
        loggedInAs("zhangsan", "123456");
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        main.findViewById(R.id.ll_info).performClick();
        list = follow(InformationActivity.class);
    }

    static int rows(ListView lv) {
        // The wrapped adapter's count is the number of data rows, without the header and footer
        // views the wrapper adds.
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount();
    }

    static String rowText(ListView lv, int position, int id) {
        // Inflates the row again from the adapter, so the text comes from the bound data rather
        // than from what is on screen.
        View row = lv.getAdapter().getView(position, null, lv);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void disclosuresAreListedByTypeAndPaged() {
        ListView lv = list.findViewById(R.id.lv_common_list);
        // The first page has ten rows; the second footer load adds two to reach 12, and a third
        // load with nothing left shows the footer with the total of 12.
        waitUntil("第一页", () -> rows(lv) == 10);
        assertEquals("关于2026年元旦假期交易安排的公告", rowText(lv, 0, R.id.tv_key));
        list.onFooterLoad(list.findViewById(R.id.pullToRefreshView_common));
        waitUntil("第二页", () -> rows(lv) == 12);
        list.onFooterLoad(list.findViewById(R.id.pullToRefreshView_common));
        waitUntil("到底显示条数", () -> list.findViewById(R.id.ll_list_footer).getVisibility() == View.VISIBLE);
        assertEquals("12", ((TextView) list.findViewById(R.id.tv_list_size)).getText().toString());

        TabLayout tabs = list.findViewById(R.id.tb_type);
        // The second tab reloads the list for its type, leaving three rows.
        tabs.getTabAt(1).select();
        waitUntil("产品公告", () -> rows(lv) == 3);
        assertEquals("静湖稳健1号第2期开放日公告", rowText(lv, 0, R.id.tv_key));
    }

    @Test
    public void searchNeedsAKeywordAndFindsByDateOrTitleWithinTheTab() {
        list.ivCommonTitleBarRight.performClick();
        InformationSearchActivity search = follow(InformationSearchActivity.class);
        EditText keyword = search.findViewById(R.id.et_keyword);
        search.findViewById(R.id.tv_search).performClick();
        // An empty keyword is refused with a prompt for the publish date, since date search is the
        // mode in effect when the screen opens.
        assertEquals("请输入发布时间", ShadowToast.getTextOfLatestToast());

        keyword.setText("2026-12");
        search.findViewById(R.id.tv_search).performClick();
        ListView lv = search.findViewById(R.id.lv_common_list);
        waitUntil("按发布时间", () -> rows(lv) == 6);

        ((RadioButton) search.frg.getChildAt(1)).performClick();
        keyword.setText("反洗钱");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("按标题", () -> rows(lv) == 1);
        assertEquals("关于年度反洗钱客户身份识别的通知", rowText(lv, 0, R.id.tv_key));
    }

    @Test
    public void detailShowsTheHtmlAndOpensAnAttachmentInThePdfScreen() {
        ListView lv = list.findViewById(R.id.lv_common_list);
        waitUntil("列表", () -> rows(lv) == 10);
        // The click goes to the row's root layout rather than through the ListView's item click.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.ll_root).performClick();
        InformationDetailActivity detail = follow(InformationDetailActivity.class);
        waitUntil("详情", () -> detail.findViewById(R.id.sc_root).getVisibility() == View.VISIBLE);
        assertEquals("关于2026年元旦假期交易安排的公告", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("尊敬的客户：\n\n关于2026年元旦假期交易安排的公告，具体内容如下。\n\n特此公告。",
                ((TextView) detail.findViewById(R.id.tv_detail)).getText().toString().trim());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_information_detail_fujian).getVisibility());
        ListView atts = detail.findViewById(R.id.lv_attachment);
        assertEquals(2, atts.getAdapter().getCount());
        // Position 1 of the two attachments opens the PDF screen with the file's full server URL.
        atts.performItemClick(null, 1, 1);
        Intent pdf = nextStarted();
        assertEquals(PDFShowActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(SERVER + "files/info/notice.pdf", pdf.getStringExtra(IntentUtil.IntentKey.urlPath));

        // The second disclosure has no attachments, so its attachment section stays hidden.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.ll_root).performClick();
        InformationDetailActivity plain = follow(InformationDetailActivity.class);
        waitUntil("详情", () -> plain.findViewById(R.id.sc_root).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, plain.findViewById(R.id.ll_information_detail_fujian).getVisibility());
    }
}
