/*
 * Covers creating a redemption order. The flow goes from the list through the product and client
 * pickers and a contract search to the form, then to submission and the stored record. The pick
 * helper plays each picker screen and feeds its result back by hand. typeShare enters a share the
 * way a user leaves the field, so the form's checks and trial calculation run. The second test
 * opens the form directly on a contract without partial redemption and checks how the share field
 * is validated.
 */
package com.bm.lpgj.activity.trade.ransom.create;

import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.popup;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.row;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.rows;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.stored;
import static com.bm.lpgj.activity.trade.ransom.RansomActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.trade.ransom.RansomActivity;
import com.bm.lpgj.util.IntentUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 新建赎回单(I11):选产品、选客户、查合同、填份额、提交 */
@RunWith(RobolectricTestRunner.class)
public class NewRansomActivityTest extends AppTestSupport {

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
    }

    /** 打开选择界面,点第 index 行再点确定,把结果交回调用的界面 */
    private static void pick(Activity caller, int index) {
        // The preceding click on the caller started the picker. Its intent is reused to route the
        // result back.
        Intent intent = nextStarted();
        Activity picker = open(intent);
        ListView lv = picker.findViewById(R.id.lv_common_list);
        // Waits only until the requested row exists, not for a total count, so the same helper
        // fits pickers of any size.
        waitUntil("可选的行", () -> rows(lv) > index);
        row(lv, index).findViewById(R.id.ll_root).performClick();
        picker.findViewById(R.id.bt_ok).performClick();
        // Robolectric does not return results on its own, so the picker's result is delivered to
        // the caller explicitly.
        shadowOf(caller).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void typeShare(Activity form, String share) {
        EditText et = form.findViewById(R.id.et_ransom_share);
        // Focusing, typing and dropping focus mimics leaving the field. The toasts and fee checks
        // in the tests rely on the form reacting when focus is lost.
        et.requestFocus();
        et.setText(share);
        et.clearFocus();
    }

    @Test
    public void newRedemptionFromTheListIsStoredAndShown() {
        RansomActivity ransom = Robolectric.buildActivity(RansomActivity.class).setup().get();
        // The supplement button on the list opens the add screen.
        ransom.findViewById(R.id.bt_supplement).performClick();
        AddActivity add = follow(AddActivity.class);

        add.findViewById(R.id.tv_select_product).performClick();
        pick(add, 0);
        assertEquals("静湖稳健1号", ((TextView) add.findViewById(R.id.tv_product_name)).getText().toString());
        add.findViewById(R.id.tv_select_customer).performClick();
        pick(add, 2);
        assertEquals("上海恒信投资有限公司", ((TextView) add.findViewById(R.id.tv_customer_name)).getText().toString());

        // With a product and a client chosen, the search finds the client's one redeemable
        // contract.
        add.findViewById(R.id.bt_search).performClick();
        ListView found = add.findViewById(R.id.lv_common_list);
        waitUntil("可赎回的合同", () -> rows(found) == 1);
        assertEquals("HT20250004", text(row(found, 0), R.id.tv_no));
        // Adding before a contract is ticked only toasts.
        add.findViewById(R.id.bt_add).performClick();
        assertEquals("请先选择一个预约单", ShadowToast.getTextOfLatestToast());
        row(found, 0).findViewById(R.id.rb_check).performClick();
        add.findViewById(R.id.bt_add).performClick();
        NewRansomActivity form = follow(NewRansomActivity.class);

        waitUntil("赎回单表单", () -> form.findViewById(R.id.rl_root).getVisibility() == View.VISIBLE);
        EditText name = form.findViewById(R.id.et_link_name);
        // 合同的联系人即客户的
        assertEquals("林晓", name.getText().toString());
        // 4000000 is more than can be redeemed, so it is refused with a toast.
        typeShare(form, "4000000");
        assertEquals("超出可赎回份额，请重新输入", ShadowToast.getTextOfLatestToast());
        typeShare(form, "500000");
        TextView fee = form.findViewById(R.id.tv_ransom_fee);
        waitUntil("试算结果", () -> fee.getText().length() > 0);
        // 500000 shares give a fee of 0.2630, the same per-share rate as 0.1052 for 200000 in the
        // edit test. The remaining 2500000.00 puts the holding at 3,000,000, which is why 4000000
        // was refused.
        assertEquals("0.2630", fee.getText().toString());
        assertEquals("52.3370", ((TextView) form.findViewById(R.id.tv_ransom_amount)).getText().toString());
        assertEquals("2500000.00", ((TextView) form.findViewById(R.id.tv_renewal_share)).getText().toString());

        // The contact name is required here. Clearing it blocks the commit with a toast.
        name.setText("");
        form.findViewById(R.id.bt_commit).performClick();
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        name.setText("赵会计");
        form.findViewById(R.id.bt_commit).performClick();
        waitUntil("提交成功的提示", () -> popup() != null && popup().isShowing());
        // 只藏标题:提示语和确定都看得见
        assertTrue(popup().getContentView().findViewById(R.id.tv_hint_dialog_content).isShown());
        assertTrue(popup().getContentView().findViewById(R.id.tv_hint_dialog_confirm).isShown());
        popup().getContentView().findViewById(R.id.tv_hint_dialog_confirm).performClick();
        // Confirming the success popup returns to the redemption list.
        RansomActivity list = follow(RansomActivity.class);

        // Because stored keeps the last match, the order just created is read, not an older order
        // on the same contract. It is stored as booking success and pending review.
        JsonObject stored = stored("redemption", "ContractNo", "HT20250004");
        assertEquals("预约成功", stored.get("Status").getAsString());
        assertEquals("待审核", stored.get("RedeemCheckStatus").getAsString());
        assertEquals("500000", stored.get("Redeemshare").getAsString());
        assertEquals("0.2630", stored.get("RedeemFee").getAsString());
        assertEquals("赵会计", stored.get("CompanyContract").getAsString());
        ListView lv = list.findViewById(R.id.lv_common_list);
        // The new order raises the list from six rows to seven and shows at the top.
        waitUntil("新的赎回单", () -> rows(lv) == 7);
        assertEquals("上海恒信投资有限公司", text(row(lv, 0), R.id.tv1));
        assertEquals("500000", text(row(lv, 0), R.id.tv3));
    }

    @Test
    public void shareIsRequiredAboveZeroAndWholeWhereNoPartialRedemption() {
        // Opened directly with a contract-number extra, which skips the list and the pickers.
        NewRansomActivity form = Robolectric.buildActivity(NewRansomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewRansomActivity.class)
                        .putExtra(IntentUtil.IntentKey.ContractNo, "HT20250003")).setup().get();
        waitUntil("赎回单表单", () -> form.findViewById(R.id.rl_root).getVisibility() == View.VISIBLE);
        // For this contract the form hides the contact-name field and reports that partial
        // redemption is not allowed.
        assertEquals(View.GONE, form.findViewById(R.id.et_link_name).getVisibility());
        assertEquals("否", ((TextView) form.findViewById(R.id.tv_can_partial_redemption)).getText().toString());

        form.findViewById(R.id.bt_commit).performClick();
        assertEquals("请输入赎回份额", ShadowToast.getTextOfLatestToast());
        // Zero is refused at commit with its own toast, distinct from the toast for an empty
        // share.
        typeShare(form, "0");
        form.findViewById(R.id.bt_commit).performClick();
        assertEquals("赎回份额不能为0", ShadowToast.getTextOfLatestToast());

        EditText share = form.findViewById(R.id.et_ransom_share);
        // The field ends up cleared after zero is typed, so the check on leaving the field refuses
        // zero as well.
        waitUntil("替身也拒绝 0 份", () -> share.getText().length() == 0);

        // 不可部分赎回:替身拒绝部分份额,输入被清空
        typeShare(form, "100000");
        // The clearing comes back asynchronously, so the test waits for it before reading the
        // toast.
        waitUntil("试算被拒", () -> share.getText().length() == 0);
        assertEquals("该合同不可部分赎回，请全部赎回", ShadowToast.getTextOfLatestToast());
        // Entering the whole 800000 passes the check and leaves 0.00 remaining.
        typeShare(form, "800000");
        TextView fee = form.findViewById(R.id.tv_ransom_fee);
        waitUntil("全部赎回的试算", () -> fee.getText().length() > 0);
        assertEquals("0.00", ((TextView) form.findViewById(R.id.tv_renewal_share)).getText().toString());

        // 只输入一个小数点:不崩溃,提交时当作 0
        typeShare(form, ".");
        form.findViewById(R.id.bt_commit).performClick();
        assertEquals("赎回份额不能为0", ShadowToast.getTextOfLatestToast());
    }
}
