/*
 * Tests the booking detail screen and its actions against the stored booking rows. The actions are
 * toggling the signing type, revoking, the counts on an established booking, and the double-record
 * review from the detail and from its pending list. They also include editing the amount, the
 * contract and payment lists, supplement forms for a person and a company, a gallery upload, and
 * the to-do entry for pending reviews. openDetail reopens row n of the booking list, so the tests
 * depend on the list order. value reads a key–value row from the info list of the detail, and
 * confirm presses the confirm button of the latest popup after checking its title.
 */
package com.bm.lpgj.activity.trade.subscription.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.trade.subscription.BookingTestSupport;
import com.bm.lpgj.activity.trade.subscription.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 预约单详情及其操作(I5)与双录审核(E6) */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionDetailActivityTest extends BookingTestSupport {

    /** 预约列表里点第 row 行,等详情载入 */
    private SubscriptionDetailActivity openDetail(int row) {
        // The list is reached through the trade menu on each call, so the detail always reflects
        // the current server data.
        ListView lv = openBookingList().findViewById(R.id.lv_common_list);
        lv.getAdapter().getView(row, null, lv).findViewById(R.id.ll_root).performClick();
        SubscriptionDetailActivity detail = follow(SubscriptionDetailActivity.class);
        // The root of the detail stays hidden until the booking has loaded.
        waitUntil("详情", () -> detail.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static String value(SubscriptionDetailActivity detail, String key) {
        ListView lv = detail.findViewById(R.id.lv_info);
        // Every row of the info list is rebuilt and checked; the first row whose key matches gives
        // the value.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (key.equals(((android.widget.TextView) row.findViewById(R.id.tv_key)).getText().toString())) {
                return ((android.widget.TextView) row.findViewById(R.id.tv_value)).getText().toString();
            }
        }
        // A missing key fails with the key in the message, so a renamed label shows up plainly.
        throw new AssertionError("详情中没有 " + key);
    }

    /** 确认最近的提示框 */
    private static PopupWindow confirm(String title) {
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The title is checked before confirming, so pressing the wrong popup fails the test.
        assertEquals(title, text(hint.getContentView(), R.id.tv_hint_dialog_title));
        hint.getContentView().findViewById(R.id.tv_hint_dialog_confirm).performClick();
        return hint;
    }

    /**
     * This is a View-rooted variant of text, so that decor views and popup content can be read.
     */
    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheBookingAndSigningAndRevokeChangeTheStoredBooking() {
        SubscriptionDetailActivity detail = openDetail(0);
        assertEquals("YY20265001", value(detail, "订单号"));
        assertEquals("王芳", value(detail, "客户名称"));
        assertEquals("线下签约", value(detail, "签约方式"));
        // An open booking can be edited, and its cancel-signing action is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_edit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_sign_cancel).getVisibility());

        detail.findViewById(R.id.ll_sign).performClick();
        // Signing asks for confirmation in a popup titled 签约方式; the shown value changes only after
        // that confirmation.
        confirm("签约方式");
        waitUntil("线上签约", () -> value(detail, "签约方式").equals("线上签约"));
        // Once signed online, the sign action is hidden and the cancel action takes its place.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_sign).getVisibility());
        detail.findViewById(R.id.ll_sign_cancel).performClick();
        confirm("签约方式");
        waitUntil("线下签约", () -> value(detail, "签约方式").equals("线下签约"));
        // Cancelling restores offline signing in the stored booking as well.
        assertEquals("线下签约", serverRow("booking", "BookingId", 5001).get("SignType").getAsString());

        detail.findViewById(R.id.ll_delete).performClick();
        // Revoking closes the detail and marks the stored booking 作废.
        confirm("撤销预约单");
        waitUntil("撤销后关闭", detail::isFinishing);
        assertEquals("作废", serverRow("booking", "BookingId", 5001).get("OrderState").getAsString());
        // A revoked booking no longer offers signing when it is reopened.
        assertEquals(View.GONE, openDetail(0).findViewById(R.id.ll_sign).getVisibility());
    }

    @Test
    public void establishedBookingShowsCountsAndNoEditButtons() {
        SubscriptionDetailActivity detail = openDetail(1);
        // The contract, payment and attachment counts each read 2 for this booking.
        assertEquals("2", text(detail.getWindow().getDecorView(), R.id.tv_contract_number));
        assertEquals("2", text(detail.getWindow().getDecorView(), R.id.tv_pay_number));
        assertEquals("2", text(detail.getWindow().getDecorView(), R.id.tv_attachment_number));
        assertEquals("补录修改", text(detail.getWindow().getDecorView(), R.id.tv_supply));
        // An established booking offers neither editing nor supplementing.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_edit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_supplement).getVisibility());
        ((com.google.android.material.tabs.TabLayout) detail.findViewById(R.id.tb_top)).getTabAt(3).select();
        assertEquals("中国工商银行", value(detail, "银行"));
    }

    @Test
    public void doubleRecordReviewFromTheDetailStoresTheRejectionAndComment() {
        SubscriptionDetailActivity detail = openDetail(2);
        // Row 2 is a booking awaiting double-record review, so the review action is shown.
        detail.findViewById(R.id.ll_shuanglu_shenhe).performClick();
        RecordExamineActivity review = follow(RecordExamineActivity.class);
        ((EditText) review.findViewById(R.id.et_comment)).setText("风险提示未读完");
        review.findViewById(R.id.btn_jujue).performClick();
        // Rejecting asks for confirmation in a popup before the result is sent.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_hint_dialog_confirm).performClick();
        waitUntil("提交成功", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both the rejection and the comment are stored on booking 5003.
        assertEquals("审核不通过", serverRow("booking", "BookingId", 5003).get("DoubleRecordStatus").getAsString());
        assertEquals("风险提示未读完", serverRow("booking", "BookingId", 5003).get("Comment").getAsString());

        SubscriptionDetailActivity again = openDetail(2);
        // After the review, the review action is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.ll_shuanglu_shenhe).getVisibility());
        ((com.google.android.material.tabs.TabLayout) again.findViewById(R.id.tb_top)).getTabAt(1).select();
        assertEquals("风险提示未读完", value(again, "双录审批意见"));
    }

    @Test
    public void doubleRecordListApprovesAndTheBookingLeavesTheList() {
        RecordExamineListActivity list = Robolectric.buildActivity(RecordExamineListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_common_list);
        // At least two adapter entries must arrive before row 1 can be read.
        waitUntil("待审核列表", () -> lv.getAdapter().getCount() >= 2);
        assertEquals("YY20265006", rowText(lv, 1, R.id.tv_order_num));
        assertEquals("北京远航资产管理有限公司", rowText(lv, 1, R.id.tv_name));
        // Position 1 is used for both the position and the id of the click.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        RecordExamineActivity review = follow(RecordExamineActivity.class);
        review.findViewById(R.id.btn_tongyi).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_hint_dialog_confirm).performClick();
        waitUntil("关闭", review::isFinishing);
        assertEquals("审核通过", serverRow("booking", "BookingId", 5006).get("DoubleRecordStatus").getAsString());
        RecordExamineListActivity reloaded = Robolectric.buildActivity(RecordExamineListActivity.class).setup().get();
        ListView lv2 = reloaded.findViewById(R.id.lv_common_list);
        // After approval, row 0 shows the other pending booking and the total stays at most two.
        waitUntil("只剩一条", () -> lv2.getAdapter().getCount() >= 2 && rowText(lv2, 0, R.id.tv_order_num).equals("YY20265003"));
        assertTrue(lv2.getAdapter().getCount() <= 2);
    }

    @Test
    public void editingTheAmountRecomputesTheRateAndStoresItButNotZero() {
        SubscriptionDetailActivity detail = openDetail(0);
        detail.findViewById(R.id.ll_edit).performClick();
        EditDetailActivity edit = follow(EditDetailActivity.class);
        waitUntil("编辑载入", () -> "12个月".equals(text(edit.getWindow().getDecorView(), R.id.tv_select_product_term)));
        EditText amount = edit.findViewById(R.id.et_number);
        // An amount of 0 is refused on commit.
        amount.setText("0");
        edit.findViewById(R.id.bt_commit).performClick();
        assertEquals("认购金额不能为0", ShadowToast.getTextOfLatestToast());
        // An amount of 350 falls in the same band as 300, so the rate becomes 6.8%.
        amount.setText("350");
        waitUntil("重算收益率", () -> "6.8%".equals(text(edit.getWindow().getDecorView(), R.id.tv_expected_rate_of_return)));
        edit.findViewById(R.id.bt_commit).performClick();
        waitUntil("保存后关闭", edit::isFinishing);
        assertEquals("350", serverRow("booking", "BookingId", 5001).get("Amount").getAsString());
        assertEquals("6.8%", serverRow("booking", "BookingId", 5001).get("ExpectedRate").getAsString());
        // The reopened detail shows the stored amount.
        assertEquals("350", value(openDetail(0), "认购金额(万元)"));
    }

    @Test
    public void editingTheAmountOfAProductWithoutRateBandsIsNoError() {
        // Row 4 is a booking on a product without rate bands.
        SubscriptionDetailActivity detail = openDetail(4);
        detail.findViewById(R.id.ll_edit).performClick();
        EditDetailActivity edit = follow(EditDetailActivity.class);
        // 请求工具在应答处理完(onFinished)时清空 link
        waitUntil("编辑载入", () -> edit.findViewById(R.id.rl_root).isShown() && edit.networkRequest.link.isEmpty());
        // 权益类产品（远山成长B期）不选收益类型与期限
        assertEquals(View.GONE, ((View) edit.findViewById(R.id.tv_select_product_term).getParent()).getVisibility());
        ((EditText) edit.findViewById(R.id.et_number)).setText("600");
        // Waiting for the request link to empty means the rate reply has been handled before
        // anything is checked.
        waitUntil("收益率的应答", () -> edit.networkRequest.link.isEmpty());
        // An amount of 600 shows a fee of 9.00.
        assertEquals("9.00", text(edit.getWindow().getDecorView(), R.id.tv_subscription_fee));
        // A null latest toast shows that no error was raised for the missing rate band.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contractsUsedAndPaymentsOfTheBooking() {
        SubscriptionDetailActivity detail = openDetail(1);
        detail.findViewById(R.id.ll_contact).performClick();
        ContractListActivity contracts = follow(ContractListActivity.class);
        ListView lv = contracts.findViewById(R.id.lv_common_list);
        // The contract number is expected in row 1, so the list must hold at least two entries.
        waitUntil("合同领用", () -> lv.getAdapter().getCount() >= 2 && find(lv.getAdapter().getView(1, null, lv), android.widget.TextView.class, "HT20250010") != null);
        // The detail is clicked again while the contract list is open, to open the payment list
        // from the same detail.
        detail.findViewById(R.id.ll_pay).performClick();
        PayListActivity pays = follow(PayListActivity.class);
        ListView lp = pays.findViewById(R.id.lv_common_list);
        waitUntil("付款信息", () -> lp.getAdapter().getCount() >= 2 && find(lp.getAdapter().getView(1, null, lp), android.widget.TextView.class, "10") != null);
    }
    @Test
    public void supplementStoresTheBankAccountThenTheClientsDetailsAndShowsThemAgain() {
        // Row 3 is a booking that still needs its supplement.
        SubscriptionDetailActivity detail = openDetail(3);
        detail.findViewById(R.id.ll_supplement).performClick();
        SupplementDetailActivity supplement = follow(SupplementDetailActivity.class);
        View root = supplement.getWindow().getDecorView();
        // The name loads first and the client details arrive separately, so each is waited for.
        waitUntil("补录信息", () -> "刘洋".equals(text(root, R.id.et_name)));
        EditText email = root.findViewById(R.id.et_edit_bulu_personal_PersonEmail);
        waitUntil("客户信息", () -> "浦东新区世纪大道100号".equals(text(root, R.id.et_edit_bulu_personal_PreferredAddress)));
        android.widget.RadioGroup liabilities = root.findViewById(R.id.rg_edit_bulu_personal_Liabilities);
        // The second liabilities option starts checked; the test switches to the first and later
        // expects it to be stored.
        assertTrue(((android.widget.RadioButton) liabilities.getChildAt(1)).isChecked());
        liabilities.getChildAt(0).performClick();
        supplement.findViewById(R.id.bt_commit).performClick();
        // A missing bank is refused with a toast equal to the field's hint, before any other field
        // is checked.
        assertEquals(((android.widget.TextView) root.findViewById(R.id.tv_bank)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        supplement.findViewById(R.id.tv_bank).performClick();
        // Choosing a bank fills the branch and account fields from the client's stored account.
        pick("中国建设银行");
        assertEquals("北京朝阳支行", text(root, R.id.et_branch_bank));
        assertEquals("6217000010099887766", text(root, R.id.et_account));
        supplement.findViewById(R.id.tv_bank_city).performClick();
        // Choosing a city before a province is refused with the province hint.
        assertEquals(((android.widget.TextView) root.findViewById(R.id.tv_bank_province)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        supplement.findViewById(R.id.tv_bank_province).performClick();
        pick("北京市");
        supplement.findViewById(R.id.tv_bank_city).performClick();
        pick("北京市");
        ((EditText) root.findViewById(R.id.et_big_account)).setText("105100000017");
        email.setText("liuyang@");
        supplement.findViewById(R.id.bt_commit).performClick();
        // The email is checked only after the bank fields are valid, so a malformed address is
        // refused here.
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        email.setText("liuyang@163.com");
        supplement.findViewById(R.id.bt_commit).performClick();
        waitUntil("补录后关闭", supplement::isFinishing);

        // The bank account is stored on the booking itself, and the key doubles as the assert
        // message.
        com.google.gson.JsonObject booking = serverRow("booking", "BookingId", 5004);
        String[][] expected = {{"SupplementState", "已补录"}, {"Bank", "中国建设银行"}, {"SubBank", "北京朝阳支行"},
                {"AccountNo", "6217000010099887766"}, {"BankProvince", "北京市"}, {"BankCity", "北京市"}, {"LargeBankNo", "105100000017"}};
        for (String[] e : expected) {
            assertEquals(e[0], e[1], booking.get(e[0]).getAsString());
        }

        // Reopening from the same detail shows the client details saved by the supplement.
        detail.findViewById(R.id.ll_supplement).performClick();
        View again = follow(SupplementDetailActivity.class).getWindow().getDecorView();
        waitUntil("存下的客户信息", () -> "liuyang@163.com".equals(text(again, R.id.et_edit_bulu_personal_PersonEmail)));
        android.widget.RadioGroup stored = again.findViewById(R.id.rg_edit_bulu_personal_Liabilities);
        assertTrue(((android.widget.RadioButton) stored.getChildAt(0)).isChecked());
    }

    @Test
    public void companySupplementShowsTheStoredCompanyDetailsAndTheClientsBankAccount() {
        // Row 5 is a company booking, so the company form is filled in.
        SubscriptionDetailActivity detail = openDetail(5);
        detail.findViewById(R.id.ll_supplement).performClick();
        View root = follow(SupplementDetailActivity.class).getWindow().getDecorView();
        waitUntil("机构信息", () -> "91110105MA0BCD2Y3K".equals(text(root, R.id.tv_edit_bulu_company_OrganizationIDNumber)));
        assertEquals("高远", text(root, R.id.et_edit_bulu_company_CompanyContract));
        assertEquals("13611114444", text(root, R.id.et_edit_bulu_company_MainMobilephone));
        root.findViewById(R.id.tv_bank).performClick();
        // Choosing the bank fills in the client's account number.
        pick("中国民生银行");
        assertEquals("6226220100288877", text(root, R.id.et_account));
    }

    @Test
    public void attachmentFromTheGalleryIsUploadedAndCounted() throws Exception {
        // 新进程:前面测试留下的界面不在应用的界面栈里(上传后刷新的是栈里的详情)
        com.quarevex.util.ActivityManagerUtil.getAppManager().getList().clear();
        // Row 1 has two attachments before the upload.
        SubscriptionDetailActivity detail = openDetail(1);
        detail.findViewById(R.id.ll_attachment).performClick();
        AttachmentListActivity attachments = follow(AttachmentListActivity.class);
        ListView lv = attachments.findViewById(R.id.lv_common_list);
        waitUntil("附件列表", () -> lv.getAdapter().getCount() == 2);
        attachments.findViewById(R.id.bt_supplement).performClick();
        AddAttachmentActivity add = follow(AddAttachmentActivity.class);
        // Submitting without an attachment type is refused with the hint of the type field.
        add.findViewById(R.id.btn_add_fu_jian_submit).performClick();
        assertEquals(((android.widget.TextView) add.findViewById(R.id.tv_add_fu_jian_type)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_add_fu_jian_type).performClick();
        pick("打款凭证");

        // 系统的一方:授予权限,相册交回一张图片
        add.findViewById(R.id.tv_add_fu_jian_path).performClick();
        // Clicking the path field asks for permissions, and the test grants exactly the ones
        // requested.
        String[] asked = shadowOf(add).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // A zeroed array means every entry equals PackageManager.PERMISSION_GRANTED, which is 0.
        int[] granted = new int[asked.length];
        add.onRequestPermissionsResult(111, asked, granted);
        android.app.Dialog photo = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The album option of the photo dialog starts a gallery pick.
        photo.findViewById(R.id.tv_dialog_select_photo_album).performClick();
        android.content.Intent gallery = nextStarted();
        assertEquals(android.content.Intent.ACTION_PICK, gallery.getAction());
        // A drawable from the app's own resources is copied into a file that the result then
        // points at.
        java.io.File image = new java.io.File("target/sdcard/DCIM/dakuan.png").getAbsoluteFile();
        image.getParentFile().mkdirs();
        java.nio.file.Files.copy(java.nio.file.Paths.get("src/main/res/mipmap-xhdpi/hetong.png"), image.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The gallery result carries a file Uri, and the form shows that file's path.
        shadowOf(add).receiveResult(gallery, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(image)));
        assertEquals(image.getPath(), text(add.getWindow().getDecorView(), R.id.tv_add_fu_jian_path));
        add.findViewById(R.id.btn_add_fu_jian_submit).performClick();
        waitUntil("上传后关闭", add::isFinishing);
        // After the upload, the attachment count of the open detail goes from 2 to 3.
        waitUntil("详情的附件数", () -> "3".equals(text(detail.getWindow().getDecorView(), R.id.tv_attachment_number)));
        String stored = serverTable("booking_attachment");
        // The regex needs the booking id, the type and the uploader inside one JSON object, in
        // that key order; the id may be quoted or not.
        assertTrue(stored, stored.matches(".*\\{[^}]*\"BookingId\":\"?5002\"?[^}]*\"AttachmentType\":\"打款凭证\"[^}]*\"Uploader\":\"张三\".*"));
    }
    @Test
    public void toDoOverviewCountsTheBookingsAwaitingReviewAndOpensTheirList() {
        com.bm.lpgj.activity.homepage.ToDoListActivity todo =
                com.bm.lpgj.activity.homepage.ToDoListActivityTest.fromHome(R.id.ll_homepage_JiaoYiLei, 4);
        // Row 3 of the to-do list is the double-record review entry.
        assertEquals("双录审核", com.bm.lpgj.activity.homepage.ToDoListActivityTest.row(todo, 3, R.id.tv_name));
        // Its count of 2 matches the two bookings in the pending list.
        assertEquals("2", com.bm.lpgj.activity.homepage.ToDoListActivityTest.row(todo, 3, R.id.tv_number));
        com.bm.lpgj.activity.homepage.ToDoListActivityTest.click(todo, 3);
        RecordExamineListActivity list = follow(RecordExamineListActivity.class);
        ListView lv = list.findViewById(R.id.lv_common_list);
        waitUntil("待审核的预约单", () -> lv.getAdapter().getCount() >= 2);
        assertEquals("YY20265003", rowText(lv, 0, R.id.tv_order_num));
        // The pending list shows its two bookings in this order.
        assertEquals("YY20265006", rowText(lv, 1, R.id.tv_order_num));
    }
}
