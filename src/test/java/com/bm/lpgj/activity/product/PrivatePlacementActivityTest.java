/*
 * Exercises the private-placement product screens: the on-sale list loaded from the server, its
 * filter popup, name search, and the established-product series grid with its per-series lists and
 * search. The other product tests also import the static helpers openPrivatePlacement, rows and
 * clickRow, so their behaviour is relied on elsewhere. Each step that waits on a load goes through
 * waitUntil with a condition on the rendered rows. Navigation is either followed into the next
 * activity or inspected as the started intent. Setup resets the server data and logs in before
 * every test, which keeps the expected names and counts fixed.
 */
package com.bm.lpgj.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.util.IntentUtil;
import com.quarevex.view.TagFlowGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** 私募在售产品、搜索，成立产品按系列、列表与搜索（G1–G4） */
@RunWith(RobolectricTestRunner.class)
public class PrivatePlacementActivityTest extends AppTestSupport {

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
    }

    /** 登录后的主界面：产品页的"私募"进入私募产品 */
    static PrivatePlacementActivity openPrivatePlacement() {
        // Opens the main frame on its first tab, where the private-placement entry lives, and
        // returns the activity that entry starts.
        MainFrameActivity main = mainFrame(R.id.ll_main_frame_item0);
        main.findViewById(R.id.ll_product_simu).performClick();
        return follow(PrivatePlacementActivity.class);
    }

    /** 列表各行某个 TextView 的文字（不含页眉页脚） */
    static List<String> rows(ListView lv, int id) {
        // Unwrapping a HeaderViewListAdapter keeps header and footer rows out of the count. Each
        // row is built fresh with getView and a null convert view, so its text is read even when
        // the row is not laid out on screen. The given TextView id must exist in every row, or the
        // read throws.
        Adapter a = lv.getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter() : lv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            out.add(((TextView) a.getView(i, null, lv).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** 点列表第 i 行（数据行，越过页眉） */
    static void clickRow(ListView lv, int i) {
        // Data row i sits after the header views, so the position is shifted by the header count.
        // With one header, i = 0 clicks adapter position 1. The same value is passed as both
        // position and id.
        int at = i + lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(at, null, lv), at, at);
    }

    /** 筛选框里每组点选第 n 项（-1 不动），再确认 */
    private static void filtrate(PrivatePlacementActivity pp, int... choice) {
        // choice holds one entry per filter group, in list order, and a negative entry leaves that
        // group untouched. For example, (-1, 1) skips the first group and taps the second tag of
        // the second group, which the first test uses to narrow the list to one series.
        pp.findViewById(R.id.ll_product_filtrate).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView groups = popup.getContentView().findViewById(R.id.lv_filtrate_dialog_list);
        for (int g = 0; g < choice.length; g++) {
            if (choice[g] >= 0) {
                // The group row is built through the adapter rather than taken from laid-out
                // children, and a tag must exist at index choice[g].
                TagFlowGridView tags = groups.getAdapter().getView(g, null, groups).findViewById(R.id.tagFlow_item_filtrate_group_list);
                tags.getChildAt(choice[g]).performClick();
            }
        }
        // Confirming applies the picks and the list reloads afterwards, which is why every caller
        // then waits on the row count.
        popup.getContentView().findViewById(R.id.tv_filtrate_dialog_confirm).performClick();
    }

    @Test
    public void onSaleProductsListFromTheServerAndFilterBySeries() {
        PrivatePlacementActivity pp = openPrivatePlacement();
        ListView lv = pp.findViewById(R.id.lv_common_list);
        // The list fills asynchronously, so the test waits for exactly three rows before asserting
        // names and rates.
        waitUntil("在售产品", () -> rows(lv, R.id.tv_item_zai_shou_product_1).size() == 3);
        assertEquals("[静湖稳健1号第2期, 星河现金管理B期, 远山成长B期]", rows(lv, R.id.tv_item_zai_shou_product_1).toString());
        assertEquals("[6.5%, 3.2%, 浮动收益]", rows(lv, R.id.tv_item_zai_shou_product_3).toString());

        filtrate(pp, -1, 1);
        waitUntil("静湖系列", () -> rows(lv, R.id.tv_item_zai_shou_product_1).size() == 1);
        assertEquals("静湖稳健1号第2期", rows(lv, R.id.tv_item_zai_shou_product_1).get(0));

        clickRow(lv, 0);
        // The started intent is inspected for the detail class, product id 4002 and the flag that
        // shows the new-booking button.
        Intent detail = nextStarted();
        assertEquals(SubProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4002", detail.getStringExtra(IntentUtil.IntentKey.ProductId));
        assertTrue(detail.getBooleanExtra(IntentUtil.IntentKey.isShowNewButton, false));
    }

    @Test
    public void filtersByTermAndRateBandsAndShowTheEmptyHintWhenNothingMatches() {
        PrivatePlacementActivity pp = openPrivatePlacement();
        ListView lv = pp.findViewById(R.id.lv_common_list);
        waitUntil("在售产品", () -> rows(lv, R.id.tv_item_zai_shou_product_1).size() == 3);

        // Each call reopens the popup and passes the full set of picks wanted. The third group's
        // second tag alone leaves two rows, and adding the fourth group's second tag leaves one.
        filtrate(pp, -1, -1, 1);
        waitUntil("1年以内", () -> rows(lv, R.id.tv_item_zai_shou_product_1).size() == 2);
        filtrate(pp, -1, -1, 1, 1);
        waitUntil("1年以内 5%以下", () -> rows(lv, R.id.tv_item_zai_shou_product_1).size() == 1);
        assertEquals("星河现金管理B期", rows(lv, R.id.tv_item_zai_shou_product_1).get(0));

        // Index 3 in the first group and index 0 in the others leaves only 远山成长B期. The result is
        // compared as a whole list, so no extra rows go unnoticed.
        filtrate(pp, 3, 0, 0, 0);
        waitUntil("二级市场", () -> rows(lv, R.id.tv_item_zai_shou_product_1).equals(java.util.List.of("远山成长B期")));

        filtrate(pp, 0, 1, 0, 3);
        // A combination matching nothing must empty the list and reveal the empty hint.
        waitUntil("无结果", () -> rows(lv, R.id.tv_item_zai_shou_product_1).isEmpty());
        assertEquals(View.VISIBLE, pp.findViewById(R.id.ll_common_empty_hint).getVisibility());
    }

    @Test
    public void searchOnSaleProductsByNameNeedsAKeyword() {
        PrivatePlacementActivity pp = openPrivatePlacement();
        pp.findViewById(R.id.ll_product_search).performClick();
        ZaiShouProductSearchActivity search = follow(ZaiShouProductSearchActivity.class);
        // An empty keyword is refused with a toast. After a name is typed, the results list fills
        // and its only row opens product 4005.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入产品名称", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_keyword)).setText("远山");
        search.findViewById(R.id.tv_search).performClick();
        ListView lv = search.findViewById(R.id.lv_common_list);
        waitUntil("搜索结果", () -> rows(lv, R.id.tv_item_zai_shou_product_1).size() == 1);
        assertEquals("远山成长B期", rows(lv, R.id.tv_item_zai_shou_product_1).get(0));
        clickRow(lv, 0);
        assertEquals("4005", nextStarted().getStringExtra(IntentUtil.IntentKey.ProductId));
    }

    /** 成立产品页的系列格子（名称 + 数目） */
    private static GridView openEstablished(PrivatePlacementActivity pp, int series) {
        // The second tab switches to established products and hides the search entry. The grid is
        // then awaited until its adapter exists and holds the expected number of series.
        pp.findViewById(R.id.ll_product_tab1).performClick();
        assertEquals(View.GONE, pp.findViewById(R.id.ll_product_search).getVisibility());
        GridView gv = pp.findViewById(R.id.gv_product_chengli_menu);
        waitUntil("成立产品系列", () -> gv.getAdapter() != null && gv.getAdapter().getCount() == series);
        return gv;
    }

    private static String cell(GridView gv, int i) {
        // Reads one grid cell as name and count joined by a space, building the cell fresh from
        // the adapter as rows does for lists.
        View v = gv.getAdapter().getView(i, null, gv);
        return ((TextView) v.findViewById(R.id.tv_item_product_chengli_menu_name)).getText() + " "
                + ((TextView) v.findViewById(R.id.tv_item_product_chengli_menu_num)).getText();
    }

    @Test
    public void establishedProductsBySeriesCountedFromTheProductsThenTheSeriesList() {
        // With the reset data the grid holds two series: 静湖 with one product and 远山 with two.
        // Tapping cell 1 opens the 远山 list, whose second row opens product 3004 with the net-value
        // flag set.
        GridView gv = openEstablished(openPrivatePlacement(), 2);
        assertEquals("静湖系列 1", cell(gv, 0));
        assertEquals("远山系列 2", cell(gv, 1));

        gv.performItemClick(gv.getAdapter().getView(1, null, gv), 1, 1);
        ChengLiProductListActivity list = follow(ChengLiProductListActivity.class);
        ListView lv = list.findViewById(R.id.lv_common_list);
        waitUntil("远山系列产品", () -> rows(lv, R.id.tv_item_cheng_li_product_list_1).size() == 2);
        assertEquals("[远山成长, 远山量化]", rows(lv, R.id.tv_item_cheng_li_product_list_1).toString());

        clickRow(lv, 1);
        Intent detail = nextStarted();
        assertEquals(ChengLiProductDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3004", detail.getStringExtra(IntentUtil.IntentKey.ProductId));
        assertTrue(detail.getBooleanExtra(IntentUtil.IntentKey.isShowZileiJingZhi, false));
    }

    @Test
    public void seriesCountFollowsTheStoredProductsAndAnEmptyNextPageShowsTheCount() {
        // Setting the product table's ProductStatus to 已成立 through updateServer makes a third
        // series, 星河, appear with one product.
        updateServer("product", "ProductStatus", "已成立");
        GridView gv = openEstablished(openPrivatePlacement(), 3);
        assertEquals("星河系列 1", cell(gv, 2));
        gv.performItemClick(gv.getAdapter().getView(1, null, gv), 1, 1);
        ChengLiProductListActivity list = follow(ChengLiProductListActivity.class);
        ListView lv = list.findViewById(R.id.lv_common_list);
        waitUntil("远山系列产品", () -> rows(lv, R.id.tv_item_cheng_li_product_list_1).size() == 2);

        // The next page is loaded with a null view while the list already holds both products.
        // When that page comes back empty, the count view shows 2.
        list.onFooterLoad(null);
        TextView count = list.findViewById(R.id.tv_list_size);
        waitUntil("列表数目", () -> count.isShown());
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void searchEstablishedProductsWithinTheSeries() {
        GridView gv = openEstablished(openPrivatePlacement(), 2);
        gv.performItemClick(gv.getAdapter().getView(1, null, gv), 1, 1);
        ChengLiProductListActivity list = follow(ChengLiProductListActivity.class);
        // The title bar's right button is reached through the activity field and opens the
        // series-scoped search.
        list.llCommonTitleBarRight.performClick();
        ChengLiProductSearchActivity search = follow(ChengLiProductSearchActivity.class);
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入产品名称", ShadowToast.getTextOfLatestToast());

        EditText keyword = search.findViewById(R.id.et_keyword);
        ListView lv = search.findViewById(R.id.lv_common_list);
        keyword.setText("量化");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("搜索结果", () -> rows(lv, R.id.tv_item_cheng_li_product_list_1).size() == 1);
        assertEquals("远山量化", rows(lv, R.id.tv_item_cheng_li_product_list_1).get(0));

        // A name from another series finds nothing here, which shows the search is limited to the
        // series opened from the grid.
        keyword.setText("静湖");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("系列外无结果", () -> search.findViewById(R.id.ll_common_empty_hint).isShown());
    }
}
