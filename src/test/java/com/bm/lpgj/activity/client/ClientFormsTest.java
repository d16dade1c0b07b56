/*
 * Tests the data forms opened from a client detail: reference info, the personal supplement and
 * the company supplement. open finds a client by name in the formal list or the prospect list,
 * builds the detail from the started intent and keeps its controller in detail. backToDetail
 * cycles that controller to stand in for returning from a form, so open must run before it. Each
 * test fills fields, submits, and checks either the validation toast or the record stored on the
 * server.
 */
package com.bm.lpgj.activity.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 客户详情上的资料表单：参考信息(F10)、个人补录(F12)、机构补录(F13) */
@RunWith(RobolectricTestRunner.class)
public class ClientFormsTest extends AppTestSupport {

    private MainFrameActivity main;
    /**
     * Set by open; backToDetail and the reopen steps use it, so they are valid only after open.
     */
    private ActivityController<ClientDetailsNewActivity> detail;

    @Before
    public void setUp() {
        resetServer();
        loggedInAs("zhangsan", "123456");
        main = mainFrame(R.id.ll_main_frame_item3);
    }

    /** 客户页（正式客户列表或准客户页）里点名为 name 的客户，等详情载入 */
    private ClientDetailsNewActivity open(String name, boolean formal) {
        ListView lv;
        if (formal) {
            main.findViewById(R.id.ll_zheng_shi_client_new_clientList).performClick();
            lv = follow(ZhengShiClientListActivity.class).findViewById(R.id.lv_common_list);
        } else {
            main.findViewById(R.id.tv_client_tab1).performClick();
            lv = main.findViewById(R.id.lv_common_list);
        }
        // A one-element array lets the lambda record the row it found; the value stays -1 until
        // the name appears.
        int[] row = {-1};
        waitUntil("客户列表", () -> (row[0] = row(lv, name)) >= 0);
        shadowOf(lv).performItemClick(row[0]);
        // Built as a controller rather than through follow so that backToDetail can drive its
        // lifecycle.
        detail = Robolectric.buildActivity(ClientDetailsNewActivity.class, nextStarted()).setup();
        ClientDetailsNewActivity d = detail.get();
        waitUntil("详情", () -> d.findViewById(R.id.ll_client_details_tab_main).getVisibility() == View.VISIBLE);
        return d;
    }

    /** 列表里显示着 name 的那一行（列表可能只画出了几行，所以按适配器逐行看） */
    private static int row(ListView lv, String name) {
        // Renders every adapter position with no recycled view; a missing adapter counts as an
        // empty list, and -1 means the name was not found.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            if (findText(lv.getAdapter().getView(i, null, lv), name) != null) {
                return i;
            }
        }
        return -1;
    }

    /** 上层界面关上后回到详情（系统让详情重新 onResume） */
    private void backToDetail() {
        // Pause, stop, restart, start, resume is the lifecycle order an activity goes through when
        // it is covered and then shown again.
        detail.pause().stop().restart().start().resume();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RadioButton radio(Activity a, int group, int child) {
        return (RadioButton) ((RadioGroup) a.findViewById(group)).getChildAt(child);
    }

    /** 点提交，返回提示 */
    private static String submit(Activity a, int button) {
        // Clearing earlier toasts makes a submit that shows no toast return null instead of a
        // stale message.
        ShadowToast.reset();
        a.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String hint(Activity a, int id) {
        // For an empty required field, validation toasts that field's hint, so tests compare
        // against the hint.
        return ((TextView) a.findViewById(id)).getHint().toString();
    }


    @Test
    public void referenceInfoIsPickedResetSavedAndShownOnTheDetail() {
        ClientDetailsNewActivity d = open("王芳", true);
        d.findViewById(R.id.ll_client_details_canKao).performClick();
        CanKaoActivity canKao = follow(CanKaoActivity.class);
        // Reset restores the loaded values (硕士, 网球), not blanks.
        waitUntil("原有参考信息", () -> "硕士".equals(text(canKao, R.id.tv_can_kao_Educationlevel)));
        EditClientTest.pick(canKao, R.id.tv_can_kao_Educationlevel, "博士");
        type(canKao, R.id.et_can_kao_Hobby, "高尔夫");
        canKao.findViewById(R.id.btn_can_kao_reset).performClick();
        assertEquals("硕士", text(canKao, R.id.tv_can_kao_Educationlevel));
        assertEquals("网球", text(canKao, R.id.et_can_kao_Hobby));

        EditClientTest.pick(canKao, R.id.tv_can_kao_Educationlevel, "博士");
        EditClientTest.pick(canKao, R.id.tv_can_kao_Maritalstatus, "离异");
        type(canKao, R.id.et_can_kao_Hobby, "高尔夫");
        canKao.findViewById(R.id.btn_can_kao_submit).performClick();
        waitUntil("保存", canKao::isFinishing);
        // The saved education level is read back from the server's customer record.
        assertEquals("博士", EditClientTest.customer("王芳").get("Educationlevel").getAsString());

        backToDetail();
        // After the form closes and the detail resumes, the reference tab is re-read and lists the
        // new values in this order.
        waitUntil("参考信息重读", () -> ClientDetailsTest.values(d.fragment3.baseInfoFragment)
                .contains("教育水平=博士;婚姻状况=离异;子女情况=一子;宗教信仰=无;兴趣爱好=高尔夫;"));
    }

    private EditBuLuPersonalActivity personalSupplement() {
        open("刘洋", false).findViewById(R.id.ll_client_details_buLu).performClick();
        EditBuLuPersonalActivity form = follow(EditBuLuPersonalActivity.class);
        // The form is ready once the stored account name has been loaded into it.
        waitUntil("原有补录资料", () -> "刘洋".equals(text(form, R.id.tv_edit_bulu_personal_AccountName)));
        return form;
    }

    @Test
    public void personalSupplementChecksDatesAddressOrderAndEmail() {
        EditBuLuPersonalActivity form = personalSupplement();
        assertEquals("2036-05-10", text(form, R.id.tv_edit_bulu_personal_IDEffectDate));
        form.findViewById(R.id.btn_edit_bulu_personal_reset).performClick();
        // After reset, picking a province before a country toasts the country field's hint.
        form.findViewById(R.id.tv_edit_bulu_personal_PreferredProvince).performClick();
        assertEquals(hint(form, R.id.tv_edit_bulu_personal_PreferredCountry), ShadowToast.getTextOfLatestToast());

        // A start date of 2030 with no end date toasts the end-date hint; an end of 2020 is
        // rejected as before the start, and 2040 passes so the email check fails next.
        pickDate(form, R.id.tv_edit_bulu_personal_FromIDEffectDate, 2030, 1, 1);
        assertEquals(hint(form, R.id.tv_edit_bulu_personal_IDEffectDate), submit(form, R.id.btn_edit_bulu_personal_submit));
        pickDate(form, R.id.tv_edit_bulu_personal_IDEffectDate, 2020, 1, 1);
        assertEquals("证件开始日期不能大于证件结束日期", submit(form, R.id.btn_edit_bulu_personal_submit));
        pickDate(form, R.id.tv_edit_bulu_personal_IDEffectDate, 2040, 1, 1);
        type(form, R.id.et_edit_bulu_personal_PersonEmail, "liuyang@example");
        assertEquals("请输入正确的邮箱", submit(form, R.id.btn_edit_bulu_personal_submit));
        // The looper is drained so any pending work runs; the stored end date must still be the
        // original value because no failed submit saved anything.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2036-05-10", EditClientTest.customer("刘洋").get("IDEffectDate").getAsString());
    }

    @Test
    public void personalSupplementIsSavedAndShownWhenReopened() {
        EditBuLuPersonalActivity form = personalSupplement();
        // Radio 0 of IsForever hides the end-date row; the record then stores 是 and an end date of
        // 2099-01-01.
        radio(form, R.id.rg_edit_bulu_personal_IsForever, 0).performClick();
        assertEquals(View.GONE, form.findViewById(R.id.ll_edit_bulu_personal_IDEffectDate).getVisibility());
        type(form, R.id.et_edit_bulu_personal_PersonEmail, "liuyang@example.com");
        type(form, R.id.et_edit_bulu_personal_Mainlyphone, "58880003");
        radio(form, R.id.rg_edit_bulu_personal_Liabilities, 0).performClick();
        form.findViewById(R.id.btn_edit_bulu_personal_submit).performClick();
        waitUntil("保存", form::isFinishing);
        assertEquals("补录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, shadowOf(form).getResultCode());
        JsonObject stored = EditClientTest.customer("刘洋");
        assertEquals("是", stored.get("IsForever").getAsString());
        assertEquals("2099-01-01", stored.get("IDEffectDate").getAsString());

        backToDetail();
        detail.get().findViewById(R.id.ll_client_details_buLu).performClick();
        EditBuLuPersonalActivity again = follow(EditBuLuPersonalActivity.class);
        waitUntil("重新打开", () -> "liuyang@example.com".equals(text(again, R.id.et_edit_bulu_personal_PersonEmail)));
        assertEquals("58880003", text(again, R.id.et_edit_bulu_personal_Mainlyphone));
        assertTrue(radio(again, R.id.rg_edit_bulu_personal_IsForever, 0).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.ll_edit_bulu_personal_IDEffectDate).getVisibility());
        assertTrue(radio(again, R.id.rg_edit_bulu_personal_Liabilities, 0).isChecked());
        // DefaultRecord radio 1 is checked on reopen even though the test never touched it, so it
        // comes from the loaded record.
        assertTrue(radio(again, R.id.rg_edit_bulu_personal_DefaultRecord, 1).isChecked());
    }

    private EditBuLuCompanyActivity companySupplement() {
        open("北京远航资产管理有限公司", false).findViewById(R.id.ll_client_details_buLu).performClick();
        EditBuLuCompanyActivity form = follow(EditBuLuCompanyActivity.class);
        waitUntil("原有补录资料", () -> "北京远航资产管理有限公司".equals(text(form, R.id.tv_edit_bulu_company_AccountName)));
        return form;
    }

    @Test
    public void companySupplementChecksDatesLegalIdBirthdayMobileAndEmail() {
        EditBuLuCompanyActivity form = companySupplement();
        // The same start-before-end checks apply to the organisation code dates.
        pickDate(form, R.id.tv_edit_bulu_company_FromOrganizationIDEffectDate, 2030, 1, 1);
        assertEquals(hint(form, R.id.tv_edit_bulu_company_OrganizationIDEffectDate), submit(form, R.id.btn_edit_bulu_company_submit));
        pickDate(form, R.id.tv_edit_bulu_company_OrganizationIDEffectDate, 2020, 1, 1);
        assertEquals("组织机构代码证件有效期开始日期不能大于证件有效期结束日期", submit(form, R.id.btn_edit_bulu_company_submit));
        pickDate(form, R.id.tv_edit_bulu_company_OrganizationIDEffectDate, 2040, 1, 1);

        EditClientTest.pick(form, R.id.tv_edit_bulu_company_LegalIDDocumenttype, "身份证");
        // A 17-digit number is rejected, and so is an 18-digit number that differs only in its
        // last character from the accepted one.
        type(form, R.id.et_edit_bulu_company_LegalIDNumber, "11010119900307123");
        assertEquals("证件号不合法", submit(form, R.id.btn_edit_bulu_company_submit));
        type(form, R.id.et_edit_bulu_company_LegalIDNumber, "110101199003071234");
        assertEquals("证件号不合法", submit(form, R.id.btn_edit_bulu_company_submit));
        type(form, R.id.et_edit_bulu_company_LegalIDNumber, "110101199003071233");
        pickDate(form, R.id.tv_edit_bulu_company_LegalBirthday, 1990, 3, 8);
        // A birthday of 1990-03-08 disagrees with the 19900307 inside the ID number; 1990-03-07
        // matches.
        assertEquals("出生日期与证件不符合", submit(form, R.id.btn_edit_bulu_company_submit));
        pickDate(form, R.id.tv_edit_bulu_company_LegalBirthday, 1990, 3, 7);
        // 15 位身份证号:出生日期取 19 + 第 7 到 12 位
        type(form, R.id.et_edit_bulu_company_LegalIDNumber, "110101900307123");

        // Digits 7 to 12 of the 15-digit number are 900307, giving 1990-03-07, which still
        // matches; the mobile check then fails on 10 digits and passes on 11.
        type(form, R.id.et_edit_bulu_company_LegalMobile, "1381111222");
        assertEquals("请输入正确的法人移动电话", submit(form, R.id.btn_edit_bulu_company_submit));
        type(form, R.id.et_edit_bulu_company_LegalMobile, "13811112222");
        type(form, R.id.et_edit_bulu_company_CompanyContacEmail, "gaoyuan@yuanhang");
        assertEquals("请输入正确的邮箱", submit(form, R.id.btn_edit_bulu_company_submit));
        shadowOf(Looper.getMainLooper()).idle();
        // After all the failed submits, the stored legal ID number is still an empty string.
        assertEquals("", EditClientTest.customer("北京远航资产管理有限公司").get("LegalIDNumber").getAsString());
    }

    @Test
    public void companySupplementIsSavedAndShownWhenReopened() {
        EditBuLuCompanyActivity form = companySupplement();
        // Radio 0 makes the organisation code permanent; it is stored as 是 and hides its end-date
        // row on reopen.
        radio(form, R.id.rg_edit_bulu_company_OrganizationIsForever, 0).performClick();
        type(form, R.id.et_edit_bulu_company_LegalPerson, "高远航");
        EditClientTest.pick(form, R.id.tv_edit_bulu_company_LegalIDDocumenttype, "身份证");
        type(form, R.id.et_edit_bulu_company_LegalIDNumber, "110101199003071233");
        pickDate(form, R.id.tv_edit_bulu_company_LegalBirthday, 1990, 3, 7);
        pickDate(form, R.id.tv_edit_bulu_company_BusinessLicenseBeginDate, 2020, 6, 1);
        pickDate(form, R.id.tv_edit_bulu_company_BusinessLicenseEndDate, 2040, 6, 1);
        type(form, R.id.et_edit_bulu_company_CompanyContacEmail, "gaoyuan@yuanhang.example.com");
        radio(form, R.id.rg_edit_bulu_company_DefaultRecord, 0).performClick();
        form.findViewById(R.id.btn_edit_bulu_company_submit).performClick();
        waitUntil("保存", form::isFinishing);
        assertEquals("补录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, shadowOf(form).getResultCode());
        JsonObject stored = EditClientTest.customer("北京远航资产管理有限公司");
        assertEquals("是", stored.get("OrganizationIsForever").getAsString());
        // The business licence end date picked in the form is stored under
        // BusinessLicenseEffectiveEnd.
        assertEquals("2040-06-01", stored.get("BusinessLicenseEffectiveEnd").getAsString());

        backToDetail();
        // Reopening from the resumed detail loads the saved values back into a new form.
        detail.get().findViewById(R.id.ll_client_details_buLu).performClick();
        EditBuLuCompanyActivity again = follow(EditBuLuCompanyActivity.class);
        waitUntil("重新打开", () -> "高远航".equals(text(again, R.id.et_edit_bulu_company_LegalPerson)));
        assertEquals("110101199003071233", text(again, R.id.et_edit_bulu_company_LegalIDNumber));
        assertEquals("1990-03-07", text(again, R.id.tv_edit_bulu_company_LegalBirthday));
        assertEquals("2020-06-01", text(again, R.id.tv_edit_bulu_company_BusinessLicenseBeginDate));
        assertEquals("gaoyuan@yuanhang.example.com", text(again, R.id.et_edit_bulu_company_CompanyContacEmail));
        assertTrue(radio(again, R.id.rg_edit_bulu_company_OrganizationIsForever, 0).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.ll_edit_bulu_company_OrganizationIDEffectDate).getVisibility());
        assertTrue(radio(again, R.id.rg_edit_bulu_company_DefaultRecord, 0).isChecked());
    }
}
