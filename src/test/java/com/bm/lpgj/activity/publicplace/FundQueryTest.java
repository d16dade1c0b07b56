/*
 * Drives the public-fund query page for historical net values and announcements. A fund is picked
 * through a product list, a date range is entered, and the results list is checked, ending in an
 * announcement PDF that is downloaded and inspected. pickFund performs the round trip to the
 * product list and back by delivering the list's result to the query page by hand. Validation
 * toasts are checked before a valid query runs, and each test resets the server data and logs in
 * first.
 */
package com.bm.lpgj.activity.publicplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.product.PDFShowActivity;
import com.bm.lpgj.util.IntentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 公募基金查询（jobs.md H5、H6）：选基金、选日期区间，看历史净值或公告（打开公告 PDF）。
 */
@RunWith(RobolectricTestRunner.class)
public class FundQueryTest extends AppTestSupport {

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
    }

    /** 查询页：输入基金名称，点放大镜，在产品列表里点中该基金（带回查询页） */
    private static void pickFund(QuerySearchActivity query, String name) {
        ((EditText) query.findViewById(R.id.et_keyword)).setText(name.substring(0, 2));
        // Only the first two characters are typed, so the name needs at least two. For example,
        // 远山稳健债券A searches for 远山, and the wanted fund is then chosen from several hits.
        query.findViewById(R.id.tv_search).performClick();
        Intent pick = nextStarted();
        ProductListActivity list = open(pick);
        ListView lv = list.findViewById(R.id.lv_common_list);
        // The row index is kept in a one-element array because the lambda cannot assign a local.
        // The scan compares the exact full name, and the last matching row wins.
        int[] at = {-1};
        waitUntil("产品列表", () -> {
            for (int i = 0; i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
                View row = lv.getAdapter().getView(i, null, lv);
                if (((TextView) row.findViewById(R.id.tv01)).getText().toString().equals(name)) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        // Choosing a row finishes the list. Its result code and intent are then passed to the
        // query page through receiveResult, after which the keyword box shows the full name.
        lv.performItemClick(lv.getChildAt(at[0]), at[0], at[0]);
        assertTrue(list.isFinishing());
        shadowOf(query).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(name, ((EditText) query.findViewById(R.id.et_keyword)).getText().toString());
    }


    private static String column(ListView lv, int id) {
        StringBuilder sb = new StringBuilder();
        // The adapter can still be null before results arrive, and an empty string is returned
        // then.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            sb.append(sb.length() == 0 ? "" : ",").append(((TextView) row.findViewById(id)).getText());
        }
        return sb.toString();
    }

    @Test
    public void historicalNavOfAPickedFundAndRange() {
        FundListsTest.openPublicCentre().findViewById(R.id.ll_public_jijin_lishi).performClick();
        QuerySearchActivity query = follow(QuerySearchActivity.class);

        // Searching before a fund is picked is refused, and this check comes ahead of any date
        // check.
        query.findViewById(R.id.bt_search).performClick();
        assertEquals("请先通过基金名称或基金代码选择产品", ShadowToast.getTextOfLatestToast());

        pickFund(query, "远山稳健债券A");
        pickDate(query, R.id.lay_start_time, 2026, 12, 14);
        pickDate(query, R.id.lay_end_time, 2026, 10, 1);
        query.findViewById(R.id.bt_search).performClick();
        // A start of 2026, 12, 14 after an end of 2026, 10, 1 is rejected, and swapping the two
        // gives a valid range.
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());

        pickDate(query, R.id.lay_start_time, 2026, 10, 1);
        pickDate(query, R.id.lay_end_time, 2026, 12, 14);
        query.findViewById(R.id.bt_search).performClick();
        NetValueActivity nav = follow(NetValueActivity.class);
        ListView lv = nav.findViewById(R.id.lv_info);
        waitUntil("净值", () -> lv.getAdapter() != null);
        // Net values come newest first: four dates inside the range, each with a four-decimal
        // value.
        assertEquals("2026-12-14,2026-12-11,2026-11-30,2026-10-30", column(lv, R.id.tv_01));
        assertEquals("1.2600,1.2460,1.2480,1.2380", column(lv, R.id.tv_02));
    }

    @Test
    public void announcementsOfAPickedFundAndAPdfOpened() throws Exception {
        FundListsTest.openPublicCentre().findViewById(R.id.ll_public_gonggao).performClick();
        QuerySearchActivity query = follow(QuerySearchActivity.class);
        pickFund(query, "远山稳健债券A");
        pickDate(query, R.id.lay_start_time, 2026, 12, 2);
        pickDate(query, R.id.lay_end_time, 2026, 11, 1);
        query.findViewById(R.id.bt_search).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());

        pickDate(query, R.id.lay_start_time, 2026, 10, 1);
        pickDate(query, R.id.lay_end_time, 2026, 12, 1);
        query.findViewById(R.id.bt_search).performClick();
        AnnounceListActivity list = follow(AnnounceListActivity.class);
        ListView lv = list.findViewById(R.id.lv_info);
        // The wait ends once the adapter holds any rows. Two announcements are expected, and row 1
        // opens the quarterly report.
        waitUntil("公告", () -> lv.getAdapter().getCount() > 0);
        assertEquals("远山稳健债券A基金经理变更公告,远山稳健债券A2026年第三季度报告", column(lv, R.id.tv01));

        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Intent pdf = nextStarted();
        assertEquals(PDFShowActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("远山稳健债券A2026年第三季度报告", pdf.getStringExtra(IntentUtil.IntentKey.pageTitle));
        // Permission is granted and any earlier download is deleted, so a non-empty file proves
        // this PDF was fetched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File saved = new File("target/sdcard/FundKeeper/download/lujiazui.pdf");
        saved.delete();
        open(pdf);
        waitUntil("公告 PDF 下载", () -> saved.length() > 0);
        // ISO-8859-1 maps each byte to one character, so the binary file can be checked for the
        // %PDF- header.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
    }
}
