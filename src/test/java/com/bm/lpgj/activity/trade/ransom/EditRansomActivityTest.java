/*
 * Covers editing a redemption order and viewing its detail; both screens are reached from the
 * redemption list that setUp loads with six rows. The edit test drives the share field the way a
 * user leaves it. It waits for the server's trial calculation to replace the fee, then saves and
 * reads the stored rows back with RansomActivityTest.stored. The detail test reads fixed positions
 * in the basic-info list and in the record tab.
 */
package com.bm.lpgj.activity.trade.ransom;

import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.popup;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.row;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.rows;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.stored;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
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

/** 编辑赎回单(I12)与赎回详情(I13),都从赎回列表进入 */
@RunWith(RobolectricTestRunner.class)
public class EditRansomActivityTest extends AppTestSupport {

    /**
     * Loaded by setUp and shared by both tests. Rows are indexed in the order the list shows them.
     */
    private ListView list;

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
        RansomActivity ransom = Robolectric.buildActivity(RansomActivity.class).setup().get();
        list = ransom.findViewById(R.id.lv_common_list);
        // The tests index rows 4 and 5, so the list must be fully loaded first.
        waitUntil("赎回列表", () -> rows(list) == 6);
    }

    @Test
    public void editingTheShareRecomputesAfterAMistakeAndStoresIt() {
        // Guards the index: row 4 must be this order, or the edit would change a different one.
        assertEquals("SH20260302002", text(row(list, 4), R.id.tv_ransom_code));
        row(list, 4).findViewById(R.id.ll_edit).performClick();
        EditRansomActivity edit = follow(EditRansomActivity.class);
        waitUntil("赎回单表单", () -> edit.findViewById(R.id.rl_root).getVisibility() == View.VISIBLE);
        EditText share = edit.findViewById(R.id.et_ransom_share);
        // The form opens prefilled with the order's stored share and its fee.
        assertEquals("200000.00", share.getText().toString());
        TextView fee = edit.findViewById(R.id.tv_ransom_fee);
        assertEquals("0.1052", fee.getText().toString());

        // Clearing the share and saving only toasts; nothing is sent.
        share.setText("");
        edit.findViewById(R.id.bt_commit).performClick();
        assertEquals("请输入赎回份额", ShadowToast.getTextOfLatestToast());
        // Focusing, typing and then dropping focus mimics a user leaving the field. The new fee
        // appearing below shows that the trial runs after that.
        share.requestFocus();
        share.setText("300000");
        share.clearFocus();
        // 试算还没回来就点保存:不拿旧手续费保存
        edit.findViewById(R.id.bt_commit).performClick();
        assertEquals("正在校验赎回份额，请稍后提交", ShadowToast.getTextOfLatestToast());
        // The fee scales with the share: 0.1052 for 200000 becomes 0.1578 for 300000, which is 1.5
        // times as much. The remaining share of 700000.00 puts the holding at 1,000,000.
        waitUntil("新份额的试算", () -> "0.1578".equals(fee.getText().toString()));
        assertEquals("700000.00", ((TextView) edit.findViewById(R.id.tv_renewal_share)).getText().toString());

        edit.findViewById(R.id.bt_commit).performClick();
        waitUntil("提交成功的提示", () -> popup() != null && popup().isShowing());
        // 只藏标题:提示语和确定都看得见
        assertTrue(popup().getContentView().findViewById(R.id.tv_hint_dialog_content).isShown());
        assertTrue(popup().getContentView().findViewById(R.id.tv_hint_dialog_confirm).isShown());
        popup().getContentView().findViewById(R.id.tv_hint_dialog_confirm).performClick();
        // Confirming the success popup closes the form.
        assertTrue(edit.isFinishing());
        // The edit is written both to the redemption row and to the redeem_log row for booking
        // YY20265010.
        assertEquals("300000", stored("redemption", "RedeemNo", "SH20260302002").get("Redeemshare").getAsString());
        assertEquals("0.1578", stored("redemption", "RedeemNo", "SH20260302002").get("RedeemFee").getAsString());
        assertEquals("300000", stored("redeem_log", "BookingNo", "YY20265010").get("RedeemShare").getAsString());
    }

    @Test
    public void detailShowsBasicInfoAndTheRedemptionLog() {
        // Row 5 is the last of the six rows, order SH20260105001.
        row(list, 5).findViewById(R.id.ll_root).performClick();
        RansomDetailActivity detail = follow(RansomDetailActivity.class);
        ListView info = detail.findViewById(R.id.lv_bae_info);
        waitUntil("基本信息", () -> info.getAdapter().getCount() > 0);
        // Basic info is a key/value list read by position: 0 is the order number, 2 the status, 8
        // the share and 16 the review status.
        assertEquals("赎回单号", text(row(info, 0), R.id.tv_key));
        assertEquals("SH20260105001", text(row(info, 0), R.id.tv_value));
        assertEquals("赎回成功", text(row(info, 2), R.id.tv_value));
        assertEquals("100000.00", text(row(info, 8), R.id.tv_value));
        assertEquals("审核通过", text(row(info, 16), R.id.tv_value));

        detail.tb_top.getTabAt(1).select();
        // The record tab's title gains its count once the records load, so that text signals that
        // the fragment's list is filled.
        waitUntil("赎回记录", () -> "赎回记录(1)".equals(String.valueOf(detail.tb_top.getTabAt(1).getText())));
        View record = detail.getSupportFragmentManager().getFragments().get(1).getView();
        ListView log = record.findViewById(R.id.lv_common_list);
        assertEquals(1, rows(log));
        assertEquals("YY20265002", text(row(log, 0), R.id.tv1));
        assertEquals("10.4674", text(row(log, 0), R.id.tv7));
    }
}
