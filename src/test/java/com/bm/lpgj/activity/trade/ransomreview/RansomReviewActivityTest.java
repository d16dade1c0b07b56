/*
 * Tests the redemption review screen, whose three pending orders setUp loads. decide opens the
 * review dialog on a row, types a reason and presses a button; cancel rejects and confirm
 * approves. The first test rejects one order and approves another. It then checks the stored
 * review status and what the adviser's list and detail show afterwards. The second test opens a
 * detail by item click and searches by document check status.
 */
package com.bm.lpgj.activity.trade.ransomreview;

import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.popup;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.row;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.rows;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.stored;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.trade.ransom.RansomActivity;
import com.bm.lpgj.activity.trade.ransom.RansomDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 赎回审核(I14):待审核列表、搜索、同意或拒绝(拒绝要原因),之后看到存下的状态 */
@RunWith(RobolectricTestRunner.class)
public class RansomReviewActivityTest extends AppTestSupport {

    /**
     * Kept so the tests can reach the title-bar search icon.
     */
    private RansomReviewActivity review;
    private ListView list;

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
        review = Robolectric.buildActivity(RansomReviewActivity.class).setup().get();
        list = review.findViewById(R.id.lv_common_list);
        // Three orders are waiting for review.
        waitUntil("待审核的赎回单", () -> rows(list) == 3);
    }

    private void decide(int index, String reason, int button) {
        row(list, index).findViewById(R.id.tv_review).performClick();
        ((EditText) popup().getContentView().findViewById(R.id.et_hint_dialog_edit)).setText(reason);
        // In the review dialog the cancel button rejects and the confirm button approves. The test
        // shows that a reason is required only to reject.
        popup().getContentView().findViewById(button).performClick();
    }

    @Test
    public void approveOrRejectWithAReasonAndTheStatusIsShownAfterwards() {
        assertEquals("SH20260305007", text(row(list, 0), R.id.tv_ransom_code));
        assertEquals("李四", text(row(list, 0), R.id.tv10));
        assertEquals("SH20260303003", text(row(list, 1), R.id.tv_ransom_code));

        // Rejecting with an empty reason only toasts, and the stored status stays pending.
        decide(1, "", R.id.tv_hint_dialog_cancel);
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
        assertEquals("待审核", stored("redemption", "RedeemNo", "SH20260303003").get("RedeemCheckStatus").getAsString());
        // 对话框还开着:在同一个框里补上原因再拒绝
        assertTrue(popup().isShowing());
        ((EditText) popup().getContentView().findViewById(R.id.et_hint_dialog_edit)).setText("客户要求延后到下个开放日");
        popup().getContentView().findViewById(R.id.tv_hint_dialog_cancel).performClick();
        // Rejecting row 1 (SH20260303003) leaves two rows, so index 1 now holds SH20260302002,
        // which was at index 2.
        waitUntil("拒绝后的列表", () -> rows(list) == 2);
        // Approving needs no reason, and the list drops to one row.
        decide(1, "", R.id.tv_hint_dialog_confirm);
        waitUntil("同意后的列表", () -> rows(list) == 1);
        JsonObject approved = stored("redemption", "RedeemNo", "SH20260302002");
        assertEquals("审核通过", approved.get("RedeemCheckStatus").getAsString());

        // 理财师的赎回列表:同意的已锁定、不能再编辑撤销;拒绝的详情里有原因
        RansomActivity ransom = Robolectric.buildActivity(RansomActivity.class).setup().get();
        ListView mine = ransom.findViewById(R.id.lv_common_list);
        // The adviser still sees all six orders; the reviewed ones stay in the list with their new
        // statuses.
        waitUntil("赎回列表", () -> rows(mine) == 6);
        assertEquals("SH20260302002", text(row(mine, 4), R.id.tv_ransom_code));
        // The approved order shows the locked status.
        assertEquals("赎回锁定", text(row(mine, 4), R.id.tv4));
        // Row 3 is the rejected order. Its detail shows the review result at position 16 and the
        // reason at 17.
        row(mine, 3).findViewById(R.id.ll_root).performClick();
        RansomDetailActivity detail = follow(RansomDetailActivity.class);
        ListView info = detail.findViewById(R.id.lv_bae_info);
        waitUntil("详情", () -> info.getAdapter().getCount() > 0);
        assertEquals("审核拒绝", text(row(info, 16), R.id.tv_value));
        assertEquals("客户要求延后到下个开放日", text(row(info, 17), R.id.tv_value));
    }

    @Test
    public void rowOpensItsDetailAndSearchFindsByDocumentStatus() {
        // Clicking the row itself, not the review button, opens the detail.
        list.performItemClick(row(list, 0), 0, 0);
        RansomDetailActivity detail = follow(RansomDetailActivity.class);
        ListView info = detail.findViewById(R.id.lv_bae_info);
        waitUntil("详情", () -> info.getAdapter().getCount() > 0);
        assertEquals("SH20260305007", text(row(info, 0), R.id.tv_value));

        review.ivCommonTitleBarRight.performClick();
        SearchRansomReviewActivity search = follow(SearchRansomReviewActivity.class);
        // Radio id 4 searches by check status. No pending order is checked, so the first keyword
        // gives the empty hint and the second returns all three.
        search.frg.check(4);
        search.et_keyword.setText("已核对");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("没有已核对的待审核单", () -> search.findViewById(R.id.ll_common_empty_hint).isShown());
        search.et_keyword.setText("未核对");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("未核对的待审核单", () -> rows(search.lvList) == 3);
    }
}
