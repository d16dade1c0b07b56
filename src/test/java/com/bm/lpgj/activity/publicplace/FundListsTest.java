/*
 * Exercises the public-fund centre: the on-sale and full fund lists with their filter popups,
 * search by name or by code, and the fund detail reached from lists and search results. Lists
 * report their size in the title, so most waits compare the title text first and then the
 * comma-joined row titles. A filter is opened only after the activity's static bean is set. Each
 * popup choice is then made by group name and tag text through filter. The query tests reuse
 * openPublicCentre to reach the centre.
 */
package com.bm.lpgj.activity.publicplace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.bean.KeyValueBean;
import com.bm.lpgj.view.FlowRadioGroup;
import com.quarevex.view.TagFlowGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 公募基金列表（jobs.md H1–H4）：在售基金、基金列表、按名称或代码搜索、基金详情。
 */
@RunWith(RobolectricTestRunner.class)
public class FundListsTest extends AppTestSupport {

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
    }

    /** 主界面 → 产品中心 → 公募 */
    static PublicPlacementActivity openPublicCentre() {
        MainFrameActivity main = mainFrame(R.id.ll_main_frame_item0);
        // Idling the main looper runs the work the main frame posted before the public-fund entry
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_product_gongmu).performClick();
        return follow(PublicPlacementActivity.class);
    }

    /** 列表界面的标题与各行标题 */
    static String rows(android.app.Activity a, int rowTitleId) {
        ListView lv = a.findViewById(R.id.lv_common_list);
        StringBuilder sb = new StringBuilder();
        // Titles are joined with commas in adapter order. Footer rows are left out by stopping
        // short of the footer count, while the loop starts at 0 and so assumes the list has no
        // header rows.
        for (int i = 0; i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            sb.append(sb.length() == 0 ? "" : ",").append(((TextView) row.findViewById(rowTitleId)).getText());
        }
        return sb.toString();
    }

    static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    /** 在弹出的筛选框里，按组名选一项，再点“确定” */
    static void filter(String... groupAndChoice) {
        // Works on the most recent popup, so the filter button must have been clicked just before.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ListView groups = content.findViewById(R.id.lv_filtrate_dialog_list);
        // Arguments come in pairs of group name and tag text, so their count must be even. The
        // group is found by its name text, the last group with that name wins, and the name must
        // exist.
        for (int k = 0; k < groupAndChoice.length; k += 2) {
            View group = null;
            for (int i = 0; i < groups.getAdapter().getCount(); i++) {
                View row = groups.getAdapter().getView(i, null, groups);
                if (((TextView) row.findViewById(R.id.tv_item_filtrate_group_name)).getText().toString().equals(groupAndChoice[k])) {
                    group = row;
                }
            }
            TagFlowGridView tags = group.findViewById(R.id.tagFlow_item_filtrate_group_list);
            boolean found = false;
            // Every tag whose text matches is clicked. The assertion uses the wanted text as its
            // message, so a missing choice names itself in the failure.
            for (int i = 0; i < tags.getChildCount(); i++) {
                TextView tv = tags.getChildAt(i).findViewById(R.id.tv_item_filtrate_child_content);
                if (tv.getText().toString().equals(groupAndChoice[k + 1])) {
                    tags.getChildAt(i).performClick();
                    found = true;
                }
            }
            assertEquals(groupAndChoice[k + 1], true, found);
        }
        content.findViewById(R.id.tv_filtrate_dialog_confirm).performClick();
    }

    @Test
    public void onSaleFundsListedAndFiltered() {
        openPublicCentre().findViewById(R.id.ll_public_zaishou_jijin).performClick();
        SaleFundActivity sale = follow(SaleFundActivity.class);
        // The title carries the count in parentheses: five on-sale funds in the reset data.
        waitUntil("在售基金", () -> title(sale).equals("在售基金列表（5）"));
        assertEquals("静湖货币A,远山稳健债券A,星河成长混合,星河沪深300指数,远山稳健债券C", rows(sale, R.id.tv_title));

        // The static bean is awaited before the popup opens, since the popup's groups come from
        // it.
        waitUntil("筛选值", () -> SaleFundActivity.bean != null);
        sale.findViewById(R.id.ll_product_filtrate).performClick();
        // Bond type plus daily open leaves the A and C classes of the same bond fund.
        filter("基金类型", "债券型", "是否每日开放", "是");
        waitUntil("筛选后的在售基金", () -> title(sale).equals("在售基金列表（2）"));
        assertEquals("远山稳健债券A,远山稳健债券C", rows(sale, R.id.tv_title));
    }

    @Test
    public void allFundsListedAndFilteredByEnabled() {
        openPublicCentre().findViewById(R.id.ll_public_jijin_list).performClick();
        FundListActivity all = follow(FundListActivity.class);
        waitUntil("基金列表", () -> title(all).equals("基金列表（7）"));

        waitUntil("筛选值", () -> FundListActivity.bean != null);
        all.findViewById(R.id.ll_product_filtrate).performClick();
        // Closed period plus not enabled leaves one of the seven funds.
        filter("基金状态", "封闭期", "是否启用", "否");
        waitUntil("筛选后的基金", () -> title(all).equals("基金列表（1）"));
        assertEquals("静湖纯债定开", rows(all, R.id.tv_title));
    }

    @Test
    public void fundsSearchedByNameOrCode() {
        openPublicCentre().findViewById(R.id.ll_public_jijin_list).performClick();
        follow(FundListActivity.class).findViewById(R.id.ll_product_search).performClick();
        SaleFundSearchActivity search = follow(SaleFundSearchActivity.class);
        EditText keyword = search.findViewById(R.id.et_keyword);

        // An empty keyword is refused with a toast.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入基金名称", ShadowToast.getTextOfLatestToast());

        keyword.setText("远山");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("按名称搜到的基金", () -> rows(search, R.id.tv_title).equals("远山稳健债券A,远山科技股票,远山稳健债券C"));

        ((FlowRadioGroup) search.findViewById(R.id.frg)).getChildAt(1).performClick();
        // The flow group's second radio button switches the search to code, so 000606 matches
        // 远山科技股票.
        keyword.setText("000606");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("按代码搜到的基金", () -> rows(search, R.id.tv_title).equals("远山科技股票"));
    }

    @Test
    public void fundDetailOpensFromTheLists() {
        openPublicCentre().findViewById(R.id.ll_public_zaishou_jijin).performClick();
        SaleFundActivity sale = follow(SaleFundActivity.class);
        waitUntil("在售基金", () -> title(sale).equals("在售基金列表（5）"));
        ListView lv = sale.findViewById(R.id.lv_common_list);
        // getChildAt uses the laid-out rows. Position 3 of the five is 星河沪深300指数, whose detail
        // then shows two open days.
        lv.performItemClick(lv.getChildAt(3), 3, 3);
        SaleFundDetailActivity detail = follow(SaleFundDetailActivity.class);
        waitUntil("基金详情", () -> keyValues(detail, R.id.lv_sale_fund_detail_info).contains("基金名称=星河沪深300指数;基金代码=000604;"));
        // Because keyValues joins the pairs, this check also proves the individual-subscription
        // key has an empty value and sits directly before the first minimum amount.
        waitUntil("限额", () -> keyValues(detail, R.id.lv_sale_fund_detail_rules).contains("个人申购=;首次最低金额=1000;"));
        waitUntil("开放日", () -> ((ListView) detail.findViewById(R.id.lv_sale_fund_detail_open_day)).getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_sale_fund_detail_open_day).getVisibility());

        // 在售基金里搜索，点搜到的每日开放基金：没有开放日
        sale.findViewById(R.id.ll_product_search).performClick();
        SaleFundSearchActivity search = follow(SaleFundSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_keyword)).setText("债券");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("搜到的基金", () -> rows(search, R.id.tv_title).equals("远山稳健债券A,远山稳健债券C"));
        ListView found = search.findViewById(R.id.lv_common_list);
        // Child 1 of the two bond hits is class C, a daily-open fund, so its open-day section is
        // hidden.
        found.performItemClick(found.getChildAt(1), 1, 1);
        SaleFundDetailActivity daily = follow(SaleFundDetailActivity.class);
        waitUntil("基金详情", () -> keyValues(daily, R.id.lv_sale_fund_detail_info).contains("基金名称=远山稳健债券C;"));
        assertEquals(View.GONE, daily.findViewById(R.id.ll_sale_fund_detail_open_day).getVisibility());
    }

    @Test
    public void searchRowsOpenTheirFundAfterTheLastPage() {
        openPublicCentre().findViewById(R.id.ll_public_jijin_list).performClick();
        follow(FundListActivity.class).findViewById(R.id.ll_product_search).performClick();
        SaleFundSearchActivity search = follow(SaleFundSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_keyword)).setText("远山");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("搜到的基金", () -> rows(search, R.id.tv_title).equals("远山稳健债券A,远山科技股票,远山稳健债券C"));

        // 上拉加载下一页：没有更多了，列表底部显示条数
        search.onFooterLoad(search.findViewById(R.id.pullToRefreshView_common));
        waitUntil("条数", () -> ((TextView) search.findViewById(R.id.tv_list_size)).getText().toString().equals("3"));
        ListView lv = search.findViewById(R.id.lv_common_list);
        lv.performItemClick(lv.getChildAt(2), 2, 2);
        SaleFundDetailActivity detail = follow(SaleFundDetailActivity.class);
        waitUntil("基金详情", () -> keyValues(detail, R.id.lv_sale_fund_detail_info).contains("基金名称=远山稳健债券C;"));
    }

    /** 详情里键值列表的内容：“键=值;…” */
    static String keyValues(android.app.Activity a, int listId) {
        // Items are cast to KeyValueBean and appended as key=value; so a contains check can pin
        // several consecutive pairs at once.
        ListView lv = a.findViewById(listId);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            KeyValueBean kv = (KeyValueBean) lv.getAdapter().getItem(i);
            sb.append(kv.getKey()).append('=').append(kv.getValue()).append(';');
        }
        return sb.toString();
    }
}
