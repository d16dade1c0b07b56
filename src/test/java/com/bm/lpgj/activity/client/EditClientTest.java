/*
 * Drives the prospect screens of the client tab end to end. Each test starts from a fresh server,
 * a logged-in user and the prospects tab, then fills forms, submits them and checks both the
 * toasts and the customer rows the server stored. The public static helpers prospects, pick,
 * newPersonal, customer and popup are shared with other test classes, so their waits and field
 * order matter beyond these tests. newPersonal leaves the form unsubmitted, so each caller decides
 * what to check after submit.
 */
package com.bm.lpgj.activity.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.util.IntentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;

/** 新建、修改准客户：个人(F5、F6)、机构(F7) */
@RunWith(RobolectricTestRunner.class)
public class EditClientTest extends AppTestSupport {

    /**
     * Main frame already showing the prospects tab, set anew before each test.
     */
    private MainFrameActivity main;

    @Before
    public void setUp() {
        // The reset comes before login so every test sees the same three seeded prospects that
        // prospects() waits for.
        resetServer();
        loggedInAs("zhangsan", "123456");
        main = prospects();
    }

    /** 主界面的客户页，准客户页签已载入 */
    public static MainFrameActivity prospects() {
        MainFrameActivity main = mainFrame(R.id.ll_main_frame_item3);
        main.findViewById(R.id.tv_client_tab1).performClick();
        // The tab label carries the count, so waiting for "(3)" means the list has loaded; it also
        // ties every caller to a server holding exactly three prospects.
        waitUntil("准客户", () -> ((TextView) main.findViewById(R.id.tv_client_tab1)).getText().toString().equals("准客户(3)"));
        return main;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 点开下拉框，等选项从服务器回来，选中 option 并点“确定” */
    public static void pick(Activity a, int id, String option) {
        // Remembers the dialog showing before the click so the wait below can tell a newly opened
        // picker from an older dialog that is still the latest.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(id).performClick();
        // The options come from the server, so the wait also needs a NumberPicker inside the
        // dialog, not just a visible dialog.
        waitUntil("下拉选项", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null) != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker picker = find(root, NumberPicker.class, null);
        // Selects by index into the displayed values; an option not in the list gives indexOf -1,
        // which is passed to the picker unchanged.
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(option));
        // The confirm button is found by its text, not by an id.
        find(root, TextView.class, "确定").performClick();
    }

    /** 在准客户页新建个人准客户“钱多多”，填好必填项（未提交） */
    public static EditPersonalActivity newPersonal(MainFrameActivity main, String idNumber) {
        // The three picks each wait for a server-backed dialog, so every required field is filled
        // only after the last pick returns.
        main.findViewById(R.id.btn_zhun_client_add_geren).performClick();
        EditPersonalActivity edit = follow(EditPersonalActivity.class);
        type(edit, R.id.et_edit_personal_client_1, "钱多多");
        type(edit, R.id.et_edit_personal_client_2_1, "QIAN");
        type(edit, R.id.et_edit_personal_client_2_2, "DUODUO");
        pick(edit, R.id.tv_edit_personal_client_3, "身份证");
        type(edit, R.id.et_edit_personal_client_4, idNumber);
        type(edit, R.id.et_edit_personal_client_6, "13700001111");
        pick(edit, R.id.tv_edit_personal_client_7, "中国");
        pick(edit, R.id.tv_edit_personal_client_8, "网络渠道");
        return edit;
    }

    @Test
    public void createIndividualProspectTakesBirthDateFromIdAndStoresIt() {
        // The birth date is never typed: for 110101199003071233 the digits 19900307 show up as
        // 1990-03-07 in the read-only field.
        EditPersonalActivity edit = newPersonal(main, "110101199003071233");
        assertEquals("1990-03-07", text(edit, R.id.tv_edit_personal_client_5));
        edit.findViewById(R.id.btn_edit_personal_client_submit).performClick();
        waitUntil("保存", edit::isFinishing);
        assertEquals("输入客户信息通过验证，目前客户状态为准客户可下单", ShadowToast.getTextOfLatestToast());
        // 1000 is the result code the edit screen hands back after a successful save.
        assertEquals(1000, shadowOf(edit).getResultCode());
        JsonObject stored = customer("钱多多");
        assertEquals("个人客户", stored.get("AccountType").getAsString());
        assertEquals("准客户可下单", stored.get("AccountStatus").getAsString());
        assertEquals("1990-03-07", stored.get("BirthDate").getAsString());
        // The stored FAId is expected to be 1001 for a record created under this login.
        assertEquals("1001", stored.get("FAId").getAsString());
    }

    @Test
    public void idCardChecksAndSuspectedDuplicateGoesToConflictReview() {
        // 17 digits is one short of an 18-digit ID, so the first submit is rejected on the number
        // alone.
        EditPersonalActivity edit = newPersonal(main, "11010119900307123");
        edit.findViewById(R.id.btn_edit_personal_client_submit).performClick();
        assertEquals("证件号不合法", ShadowToast.getTextOfLatestToast());
        // Same digits as the accepted ID except the last one, and that single change is enough to
        // fail the check.
        type(edit, R.id.et_edit_personal_client_4, "110101199003071234");
        edit.findViewById(R.id.btn_edit_personal_client_submit).performClick();
        assertEquals("证件号不合法", ShadowToast.getTextOfLatestToast());
        // With the name cleared, the toast repeats the name field's hint, so the assertion reads
        // the hint instead of hard-coding its text.
        type(edit, R.id.et_edit_personal_client_1, "");
        edit.findViewById(R.id.btn_edit_personal_client_submit).performClick();
        assertEquals(((EditText) edit.findViewById(R.id.et_edit_personal_client_1)).getHint().toString(), ShadowToast.getTextOfLatestToast());

        // 与王芳同一证件号
        type(edit, R.id.et_edit_personal_client_1, "王芳芳");
        // This number matches a stored customer, so instead of saving, the screen opens a popup
        // asking for conflict review.
        type(edit, R.id.et_edit_personal_client_4, "310101198503154521");
        edit.findViewById(R.id.btn_edit_personal_client_submit).performClick();
        waitUntil("疑似冲突", () -> popup() != null && popup().isShowing());
        assertEquals("疑似冲突审核", ((TextView) popup().getContentView().findViewById(R.id.tv_hint_dialog_title)).getText().toString());
        popup().getContentView().findViewById(R.id.tv_hint_dialog_confirm).performClick();
        waitUntil("提交冲突审核", edit::isFinishing);
        // After the confirm, the new record is stored with an application approve status instead
        // of being refused.
        assertEquals("申请", customer("王芳芳").get("ApproveStatus").getAsString());
    }

    /** 服务器存下的客户行 */
    public static JsonObject customer(String name) {
        // Scans the server's customer table and returns the first row whose AccountName matches; a
        // missing name fails the test instead of returning null.
        for (JsonElement e : JsonParser.parseString(serverTable("customer")).getAsJsonArray()) {
            if (name.equals(e.getAsJsonObject().get("AccountName").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("服务器上没有客户 " + name);
    }

    public static PopupWindow popup() {
        // Latest popup window of the whole application, which can still be an earlier one if no
        // new popup has opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void editIndividualProspectFromTheDetailPrefillsAndSaves() {
        ClientDetailsNewActivity detail = openDetail(0);
        detail.findViewById(R.id.ll_client_details_update).performClick();
        EditPersonalActivity edit = follow(EditPersonalActivity.class);
        // The edit screen fills in the existing record later, so fields are read only after the
        // name has arrived.
        waitUntil("原有资料", () -> "刘洋".equals(text(edit, R.id.et_edit_personal_client_1)));
        assertEquals("13911110003", text(edit, R.id.et_edit_personal_client_6));
        type(edit, R.id.et_edit_personal_client_6, "13922223333");
        edit.findViewById(R.id.btn_edit_personal_client_submit).performClick();
        waitUntil("保存", edit::isFinishing);
        assertEquals("13922223333", customer("刘洋").get("MainMobilephone").getAsString());
    }

    private ClientDetailsNewActivity openDetail(int row) {
        // List on the main frame's prospects tab; row positions follow the order the server
        // returns.
        android.widget.ListView lv = main.findViewById(R.id.lv_common_list);
        shadowOf(lv).performItemClick(row);
        return follow(ClientDetailsNewActivity.class);
    }

    @Test
    public void createAndEditOrganisationProspect() {
        main.findViewById(R.id.btn_zhun_client_add_qiye).performClick();
        EditCompanyActivity create = follow(EditCompanyActivity.class);
        type(create, R.id.et_edit_company_client_1, "深圳前海新能投资有限公司");
        create.findViewById(R.id.btn_edit_company_client_submit).performClick();
        // As on the personal form, a missing type is reported by repeating that picker's hint.
        assertEquals(((TextView) create.findViewById(R.id.tv_edit_company_client_2)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        pick(create, R.id.tv_edit_company_client_2, "一般金融机构");
        type(create, R.id.et_edit_company_client_3, "91440300MA5F000001");
        pick(create, R.id.tv_edit_company_client_4, "申请");
        pick(create, R.id.tv_edit_company_client_5, "机构合作");
        create.findViewById(R.id.btn_edit_company_client_submit).performClick();
        waitUntil("保存", create::isFinishing);
        assertEquals("一般金融机构", customer("深圳前海新能投资有限公司").get("AccountType").getAsString());

        // Row 2 is a seeded organisation with AccountId 2006, not the one just created.
        ClientDetailsNewActivity detail = openDetail(2);
        assertEquals("2006", detail.getIntent().getStringExtra(IntentUtil.IntentKey.AccountId));
        // 机构的详情到了才知道是机构:参考一项只给个人客户
        waitUntil("详情", () -> detail.findViewById(R.id.ll_client_details_canKao).getVisibility() == View.GONE
                && detail.findViewById(R.id.ll_client_details_update).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.ll_client_details_update).performClick();
        EditCompanyActivity edit = follow(EditCompanyActivity.class);
        // Waiting on the credit code shows the stored record has loaded; the rename keeps that
        // code, which the final lookup under the new name confirms.
        waitUntil("原有资料", () -> "91110105MA0BCD2Y3K".equals(text(edit, R.id.et_edit_company_client_3)));
        assertEquals("金融同业机构", text(edit, R.id.tv_edit_company_client_2));
        type(edit, R.id.et_edit_company_client_1, "北京远航资产");
        edit.findViewById(R.id.btn_edit_company_client_submit).performClick();
        waitUntil("保存", edit::isFinishing);
        assertEquals("91110105MA0BCD2Y3K", customer("北京远航资产").get("OrganizationIDNumber").getAsString());
    }
}
