/*
 * Covers the detail page of an on-sale sub-product: its name, HTML content, attachment list, and
 * the new-booking button that opens the subscription form carrying the product. openOnSale walks
 * from the private-placement list to a loaded detail page, waiting first for three list rows and
 * then for the main layout to show. The attachment viewer tests also use it. The last test reaches
 * the same page from an established product's period list, where the booking button is gone and a
 * net-value tab appears.
 */
package com.bm.lpgj.activity.product;

import static com.bm.lpgj.activity.product.PrivatePlacementActivityTest.clickRow;
import static com.bm.lpgj.activity.product.PrivatePlacementActivityTest.openPrivatePlacement;
import static com.bm.lpgj.activity.product.PrivatePlacementActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.trade.subscription.create.CommitActivity;
import com.bm.lpgj.bean.deal.ProductBean;
import com.bm.lpgj.util.IntentUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 子产品（期数）详情：内容、附件、新建预约（G6） */
@RunWith(RobolectricTestRunner.class)
public class SubProductDetailActivityTest extends AppTestSupport {

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
    }

    /** 在售产品列表第 row 行的详情 */
    static SubProductDetailActivity openOnSale(int row) {
        PrivatePlacementActivity pp = openPrivatePlacement();
        ListView lv = pp.findViewById(R.id.lv_common_list);
        // The three on-sale rows must be loaded before clickRow, since the row index is resolved
        // against the adapter.
        waitUntil("在售产品", () -> rows(lv, R.id.tv_item_zai_shou_product_1).size() == 3);
        clickRow(lv, row);
        SubProductDetailActivity detail = follow(SubProductDetailActivity.class);
        // The detail arrives asynchronously, and the main layout becoming visible is the signal
        // that name, content and attachments are filled.
        waitUntil("产品详情", () -> detail.findViewById(R.id.ll_zai_shou_product_details_main).isShown());
        return detail;
    }

    @Test
    public void onSaleDetailShowsContentAndDocumentsAndNewBookingOpensTheFormWithTheProduct() {
        SubProductDetailActivity detail = openOnSale(0);
        assertEquals("静湖稳健1号第2期", ((TextView) detail.findViewById(R.id.tv_zai_shou_product_details_name)).getText().toString());
        WebView web = detail.findViewById(R.id.webView_zai_shou_product_details_content);
        // The content is loaded as HTML data with a base URL, so the last such load is searched
        // for the minimum-investment text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("起投100万元"));
        ListView docs = detail.findViewById(R.id.lv_zai_shou_product_details_fuJian);
        assertEquals("[产品说明书, 产品介绍视频, 合同样本]", rows(docs, R.id.tv_item_zai_shou_product_details_fujian_name).toString());
        // For an on-sale period the tab bar stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tb).getVisibility());

        clickRow(docs, 0);
        assertTrue(nextStarted().getStringExtra(IntentUtil.IntentKey.urlPath).endsWith("jinghu_report.pdf"));

        // The form receives a serialized product bean. Its fields show that product 3001 and
        // period 4002 are carried across, with a booking fee of exactly 1 (delta 0) and a close
        // period of 12.
        detail.findViewById(R.id.btn_zai_shou_product_details_addYuYue).performClick();
        CommitActivity form = follow(CommitActivity.class);
        assertEquals("静湖稳健1号第2期", ((TextView) form.findViewById(R.id.tv_product_name)).getText().toString());
        ProductBean.DataBean product = (ProductBean.DataBean) form.getIntent().getSerializableExtra(IntentUtil.IntentKey.ProductBean);
        assertEquals(3001, product.getProductId());
        assertEquals(4002, product.getSubProductId());
        assertEquals(1, product.getBookingFee(), 0);
        assertEquals(12, product.getProductClosePeriod());
    }

    @Test
    public void newBookingIsRefusedWhenTheSubProductIsNoLongerOnSale() {
        SubProductDetailActivity detail = openOnSale(1);
        // The server status changes only after the page has loaded, so the expected refusal
        // reflects the current status rather than the one shown at load. The toast is awaited
        // because it appears asynchronously.
        updateServer("sub_product", "Status", "已成立");
        detail.findViewById(R.id.btn_zai_shou_product_details_addYuYue).performClick();
        waitUntil("不可预约", () -> "该产品不在募集期，不能新建预约".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void periodOfASubProductNavProductHasNoNewBookingButANavTab() {
        PrivatePlacementActivity pp = openPrivatePlacement();
        pp.findViewById(R.id.ll_product_tab1).performClick();
        GridView gv = pp.findViewById(R.id.gv_product_chengli_menu);
        waitUntil("成立产品系列", () -> gv.getAdapter().getCount() == 2);
        gv.performItemClick(gv.getAdapter().getView(1, null, gv), 1, 1);
        ChengLiProductListActivity list = follow(ChengLiProductListActivity.class);
        ListView lv = list.findViewById(R.id.lv_common_list);
        waitUntil("产品列表", () -> rows(lv, R.id.tv_item_cheng_li_product_list_1).size() == 2);
        clickRow(lv, 1);
        ChengLiProductDetailsActivity product = follow(ChengLiProductDetailsActivity.class);
        // Established product details hide their fourth tab. After the second tab is clicked, the
        // fragment at index 1 in the fragment manager holds the periods list.
        assertEquals(View.GONE, product.findViewById(R.id.ll_cheng_li_product_details_tab4).getVisibility());
        product.findViewById(R.id.ll_cheng_li_product_details_tab1).performClick();
        ListView periods = product.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_common_list);
        // Period rows reuse the attachment-name text id, and exactly one period is expected for
        // 远山量化.
        waitUntil("期数", () -> rows(periods, R.id.tv_item_zai_shou_product_details_fujian_name).size() == 1);
        clickRow(periods, 0);

        SubProductDetailActivity detail = follow(SubProductDetailActivity.class);
        waitUntil("产品详情", () -> detail.findViewById(R.id.ll_zai_shou_product_details_main).isShown());
        assertEquals("远山量化A期", ((TextView) detail.findViewById(R.id.tv_zai_shou_product_details_name)).getText().toString());
        // A period reached this way has no booking button but has two tabs, the second showing net
        // values.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_zai_shou_product_details_addYuYue).getVisibility());
        TabLayout tb = detail.findViewById(R.id.tb);
        assertEquals(2, tb.getTabCount());
        tb.getTabAt(1).select();
        // The net-value list is only found once the tab's content is built, so the test waits for
        // the view and then for its three rows. Row 1's fourth column reads -1.30.
        waitUntil("净值页", () -> detail.findViewById(R.id.lv_common_list) != null);
        ListView table = detail.findViewById(R.id.lv_common_list);
        waitUntil("子产品净值", () -> rows(table, R.id.tv1).size() == 3);
        assertEquals("-1.30", rows(table, R.id.tv4).get(1));
    }
}
