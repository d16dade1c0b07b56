/*
 * Opens an established product's detail from the private-placement screen and checks each of its
 * tabs: product info with an HTML description, periods, reports, disclosures and net value.
 * Helpers walk the grid of product series and the product list, select a tab and return its
 * fragment, and wait for a fragment's list to reach a row count. Server data is changed through
 * updateServer before opening, to show that a fixed-income product has no net-value tab and that a
 * flat series gives no touch tooltip. A drawn chart answers touches at its left and right edges
 * with the nearest date and growth.
 */
package com.bm.lpgj.activity.product;

import static com.bm.lpgj.activity.product.PrivatePlacementActivityTest.clickRow;
import static com.bm.lpgj.activity.product.PrivatePlacementActivityTest.openPrivatePlacement;
import static com.bm.lpgj.activity.product.PrivatePlacementActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.homepage.InformationDetailActivity;
import com.bm.lpgj.fragment.product.details.BaoGaoFragment;
import com.bm.lpgj.fragment.product.details.InfoFragment;
import com.bm.lpgj.fragment.product.details.ProductBaoGaoFragment;
import com.bm.lpgj.fragment.product.details.QiShuFragment;
import com.bm.lpgj.fragment.product.subproductdetail.JingZhiZouShiFragment;
import com.bm.lpgj.util.IntentUtil;
import com.bm.lpgj.view.LineGraphicView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 成立产品详情的五个页签与净值走势图的触摸提示（G5、G7） */
@RunWith(RobolectricTestRunner.class)
public class ChengLiProductDetailsActivityTest extends AppTestSupport {

    @Before
    public void setUp() {
        // Each test starts from reset data and a logged-in adviser.
        resetServer();
        loggedInAs("zhangsan", "123456");
    }

    /** 从主界面进成立产品，点系列第 series 格，再点产品列表第 row 行 */
    private static ChengLiProductDetailsActivity openDetail(int series, int row) {
        PrivatePlacementActivity pp = openPrivatePlacement();
        // tab1 shows the grid of established-product series, which is expected to hold two
        // entries.
        pp.findViewById(R.id.ll_product_tab1).performClick();
        GridView gv = pp.findViewById(R.id.gv_product_chengli_menu);
        waitUntil("成立产品系列", () -> gv.getAdapter().getCount() == 2);
        // performItemClick takes a row view, its position and an id; the series index is passed as
        // both position and id.
        gv.performItemClick(gv.getAdapter().getView(series, null, gv), series, series);
        ChengLiProductListActivity list = follow(ChengLiProductListActivity.class);
        ListView lv = list.findViewById(R.id.lv_common_list);
        // A size greater than row makes sure the requested row exists before it is clicked.
        waitUntil("产品列表", () -> rows(lv, R.id.tv_item_cheng_li_product_list_1).size() > row);
        clickRow(lv, row);
        return follow(ChengLiProductDetailsActivity.class);
    }

    /** 点页签，返回该页的 fragment */
    private static <T extends Fragment> T tab(ChengLiProductDetailsActivity detail, int tabId, Class<T> cls) {
        // The tab's fragment must be attached right after the click; if none of the given class is
        // found, an AssertionError naming the class fails the test.
        detail.findViewById(tabId).performClick();
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    private static ListView listOf(Fragment f, int size) {
        // The fragment must already have a view; the helper waits until its name column reaches
        // the given size.
        ListView lv = f.getView().findViewById(R.id.lv_common_list);
        waitUntil(f.getClass().getSimpleName(), () -> rows(lv, R.id.tv_item_zai_shou_product_details_fujian_name).size() == size);
        return lv;
    }

    @Test
    public void establishedProductDetailShowsInfoPeriodsReportsDisclosuresAndNavTabs() {
        ChengLiProductDetailsActivity detail = openDetail(1, 0);

        View info = tab(detail, R.id.ll_cheng_li_product_details_tab0, InfoFragment.class).getView();
        TextView name = info.findViewById(R.id.tv_chengli_product_details_1_name);
        waitUntil("产品信息", () -> "远山成长".contentEquals(name.getText()));
        WebView web = info.findViewById(R.id.webView_chengli_product_details_1_content);
        // The description is loaded into the WebView as data with a base URL and read back through
        // the shadow.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("A股二级市场"));

        ListView periods = listOf(tab(detail, R.id.ll_cheng_li_product_details_tab1, QiShuFragment.class), 2);
        assertEquals("[远山成长A期, 远山成长B期]", rows(periods, R.id.tv_item_zai_shou_product_details_fujian_name).toString());
        clickRow(periods, 0);
        Intent sub = nextStarted();
        assertEquals(SubProductDetailActivity.class.getName(), sub.getComponent().getClassName());
        // The first period opens the sub-product detail for its own ProductId.
        assertEquals("4003", sub.getStringExtra(IntentUtil.IntentKey.ProductId));

        ListView reports = listOf(tab(detail, R.id.ll_cheng_li_product_details_tab2, BaoGaoFragment.class), 1);
        assertEquals("远山成长2025年年度报告", rows(reports, R.id.tv_item_zai_shou_product_details_fujian_name).get(0));
        clickRow(reports, 0);
        Intent pdf = nextStarted();
        assertEquals(PDFShowActivity.class.getName(), pdf.getComponent().getClassName());
        // A report row opens the PDF viewer with a URL ending in the report's file path.
        assertTrue(pdf.getStringExtra(IntentUtil.IntentKey.urlPath).endsWith("files/product/jinghu_report.pdf"));

        ListView notices = listOf(tab(detail, R.id.ll_cheng_li_product_details_tab3, ProductBaoGaoFragment.class), 1);
        assertEquals("远山成长B期产品成立公告", rows(notices, R.id.tv_item_zai_shou_product_details_fujian_name).get(0));
        clickRow(notices, 0);
        InformationDetailActivity notice = follow(InformationDetailActivity.class);
        // The notice body counts as shown once its scroll root becomes visible after loading.
        waitUntil("公告详情", () -> notice.findViewById(R.id.sc_root).getVisibility() == View.VISIBLE);
        assertEquals("远山成长B期产品成立公告", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("远山成长B期产品成立公告。\n\n详见附件。", ((TextView) notice.findViewById(R.id.tv_detail)).getText().toString().trim());
        // A notice without attachments hides the attachment section.
        assertEquals(View.GONE, notice.findViewById(R.id.ll_information_detail_fujian).getVisibility());

        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_cheng_li_product_details_tab4).getVisibility());
        View nav = tab(detail, R.id.ll_cheng_li_product_details_tab4, JingZhiZouShiFragment.class).getView();
        ListView table = nav.findViewById(R.id.lv_common_list);
        // The net-value table lists the newest date first, and its values are shown with four
        // decimals.
        waitUntil("净值表", () -> rows(table, R.id.tv1).size() == 5);
        assertEquals("[2026-01-30, 2025-12-31, 2025-11-28, 2025-10-31, 2025-09-30]", rows(table, R.id.tv1).toString());
        assertEquals("1.1280", rows(table, R.id.tv2).get(0));
        waitUntil("净值走势", () -> nav.findViewById(R.id.ll_product_details_jingzhi_show_main).isShown());
        assertEquals("远山成长", ((TextView) nav.findViewById(R.id.tv_chengli_product_details_4_name)).getText().toString());
    }

    @Test
    public void fixedIncomeProductHasNoNavTab() {
        // Setting every product to the fixed-income type hides the net-value tab.
        updateServer("product", "ProductBigType", "固收&类固收");
        ChengLiProductDetailsActivity detail = openDetail(1, 0);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_cheng_li_product_details_tab4).getVisibility());
    }

    private static void touch(View v, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Sends an event at the given x and a height of 10, with down time and event time both set
        // to the current uptime.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
    }

    @Test
    public void touchingTheNavChartShowsTheNearestDateAndGrowth() {
        ChengLiProductDetailsActivity detail = openDetail(1, 0);
        View nav = tab(detail, R.id.ll_cheng_li_product_details_tab4, JingZhiZouShiFragment.class).getView();
        waitUntil("净值走势", () -> nav.findViewById(R.id.ll_product_details_jingzhi_show_main).isShown());
        LineGraphicView chart = nav.findViewById(R.id.lineGraphicView_product_details);
        // Drawing into an offscreen bitmap lets the chart compute its points before the touches
        // are hit-tested.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        View graphic = nav.findViewById(R.id.rl_graphic);
        View tip = nav.findViewById(R.id.ll_graphic_move_main);

        // x 0 picks the leftmost point, the oldest date, while the table above starts with the
        // newest.
        touch(graphic, MotionEvent.ACTION_DOWN, 0);
        assertTrue(tip.isShown());
        assertEquals("日期：2025-09-30", ((TextView) nav.findViewById(R.id.tv_graphic_move_data1)).getText().toString());
        assertEquals("产品净值增长率：6.0%", ((TextView) nav.findViewById(R.id.tv_graphic_move_data2)).getText().toString());

        // Moving to the right edge shows the vertical guide line, and lifting there shows the
        // newest date and its growth.
        touch(graphic, MotionEvent.ACTION_MOVE, chart.getWidth());
        assertTrue(nav.findViewById(R.id.ll_graphic_move_line).isShown());
        touch(graphic, MotionEvent.ACTION_UP, chart.getWidth());
        assertEquals("日期：2026-01-30", ((TextView) nav.findViewById(R.id.tv_graphic_move_data1)).getText().toString());
        assertEquals("产品净值增长率：18.8%", ((TextView) nav.findViewById(R.id.tv_graphic_move_data2)).getText().toString());
    }

    @Test
    public void aFlatNavSeriesDrawsNoLineAndTouchShowsNoTooltip() {
        // An equal SumRose on every nav record makes the series flat; touching the chart must then
        // leave the tooltip hidden.
        updateServer("nav", "SumRose", "5.00");
        ChengLiProductDetailsActivity detail = openDetail(1, 0);
        View nav = tab(detail, R.id.ll_cheng_li_product_details_tab4, JingZhiZouShiFragment.class).getView();
        waitUntil("净值走势", () -> nav.findViewById(R.id.ll_product_details_jingzhi_show_main).isShown());
        touch(nav.findViewById(R.id.rl_graphic), MotionEvent.ACTION_DOWN, 0);
        assertEquals(View.GONE, nav.findViewById(R.id.ll_graphic_move_main).getVisibility());
    }
}
