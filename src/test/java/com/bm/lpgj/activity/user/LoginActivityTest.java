/*
 * Covers the guide pages, account login, the SMS check that follows login for some accounts, and
 * the three-step password reset, driving each activity through Robolectric and checking toasts,
 * values kept through SharedUtil and the activity opened next. Verification codes are never known
 * in advance: the tests read the one the server wrote into its user table and type it back.
 * typeLogin builds a fresh login screen with both fields filled, so each login attempt starts from
 * a new activity.
 */
package com.bm.lpgj.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bm.lpgj.AppTestSupport;
import com.bm.lpgj.R;
import com.bm.lpgj.activity.GuideActivity;
import com.bm.lpgj.activity.MainFrameActivity;
import com.bm.lpgj.activity.my.setting.UpdateGesturePasswordActivity;
import com.bm.lpgj.util.SharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 引导页(A2)、登录(A3)、登录后的短信验证(A4)、忘记密码(A5) */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestSupport {

    @Before
    public void setUp() {
        resetServer();
    }

    private static LoginActivity typeLogin(String name, String password) {
        // Builds a new LoginActivity each time, so any text stored from an earlier login can be
        // prefilled and is then overwritten by setText.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_login_userName)).setText(name);
        ((EditText) login.findViewById(R.id.et_user_login_password)).setText(password);
        return login;
    }

    @Test
    public void guideLastImageLeadsToLoginOrMainAndStoresTheVersion() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Jumps to the second and last page without smooth scrolling; the wait below holds until
        // the pager has made both child views.
        pager.setCurrentItem(1, false);
        waitUntil("翻页", () -> pager.getChildCount() == 2);
        // Child index 1 is clicked as the last image; with no user id stored it opens the login
        // screen.
        pager.getChildAt(1).performClick();
        follow(LoginActivity.class);
        // A second guide instance is set up and stopped before the stored last version code is
        // checked, and the check expects 1.
        Robolectric.buildActivity(GuideActivity.class).setup().stop();
        assertEquals(1, SharedUtil.getLastVersionCode());

        // With a user id stored, the same click on the last image opens the main frame instead of
        // the login screen.
        SharedUtil.setUserId("1002");
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager2 = again.findViewById(R.id.guide_viewpager);
        waitUntil("引导页", () -> pager2.getChildCount() == 2);
        pager2.getChildAt(1).performClick();
        follow(MainFrameActivity.class);
    }

    @Test
    public void loginWithoutPhoneStoresTheSessionAndGoesToGestureSetup() {
        LoginActivity login = typeLogin("lisi", "123456");
        ((CheckBox) login.findViewById(R.id.cb_user_login_remember_password)).setChecked(true);
        login.findViewById(R.id.btn_user_login_submit).performClick();
        // The account lisi logs in without the SMS step and goes straight to gesture setup, unlike
        // zhangsan in the SMS test.
        follow(UpdateGesturePasswordActivity.class);
        assertEquals("1002", SharedUtil.getUserId());
        assertTrue(serverTable("user").contains(SharedUtil.getFAToken()));

        LoginActivity reopened = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("lisi", ((EditText) reopened.findViewById(R.id.et_user_login_userName)).getText().toString());
        assertEquals("123456", ((EditText) reopened.findViewById(R.id.et_user_login_password)).getText().toString());
    }

    @Test
    public void loginChecksEmptyFieldsAndTheServerRefusesAWrongPassword() {
        LoginActivity login = typeLogin("", "");
        Button submit = login.findViewById(R.id.btn_user_login_submit);
        submit.performClick();
        // An empty field is refused before any request, with a toast whose text is the field's own
        // hint.
        assertEquals(((EditText) login.findViewById(R.id.et_user_login_userName)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_user_login_userName)).setText("lisi");
        submit.performClick();
        assertEquals(((EditText) login.findViewById(R.id.et_user_login_password)).getHint().toString(), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_user_login_password)).setText("654321");
        submit.performClick();
        // A wrong password is refused by the server, so the test waits for that toast and then
        // checks that no user id was stored.
        waitUntil("服务器应答", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharedUtil.getUserId());
    }

    @Test
    public void loginWithPhoneAsksForTheSmsCodeSentByTheServer() {
        // zhangsan is sent to the SMS code screen after the password is accepted, not to gesture
        // setup.
        typeLogin("zhangsan", "123456").findViewById(R.id.btn_user_login_submit).performClick();
        ForgetPasswordActivity2 sms = follow(ForgetPasswordActivity2.class);
        EditText code = sms.findViewById(R.id.et_user_forget_password_verifyCode);
        sms.findViewById(R.id.btn_user_forget_password_get_verify_code).performClick();
        Button getCode = sms.findViewById(R.id.btn_user_forget_password_get_verify_code);
        // The button label turning into a countdown is used as the sign that the server has
        // produced a code.
        waitUntil("验证码已发出,按钮倒计时", () -> getCode.getText().toString().contains("秒"));
        // The pattern keeps only the six digits after "Verificationcode"; (?s) lets . match line
        // breaks, and the greedy leading .* means the last such code in the table is kept. If
        // there is no match, replaceAll returns the table text unchanged.
        String sent = serverTable("user").replaceAll("(?s).*\"Verificationcode\":\"(\\d{6})\".*", "$1");

        // A code sure to differ from the sent one: 111111 when the server sent 000000, else
        // 000000.
        code.setText("000000".equals(sent) ? "111111" : "000000");
        sms.findViewById(R.id.btn_user_forget_password_submit).performClick();
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());

        code.setText(sent);
        sms.findViewById(R.id.btn_user_forget_password_submit).performClick();
        follow(UpdateGesturePasswordActivity.class);
        // After the right code the SMS login stores zhangsan's user id 1001 and opens gesture
        // setup.
        assertEquals("1001", SharedUtil.getUserId());
    }

    @Test
    public void forgottenPasswordIsResetAfterTheCodeAndLoginTakesTheNewOne() {
        LoginActivity login = typeLogin("", "");
        login.findViewById(R.id.tv_user_login_forgetPassword).performClick();
        // The forgot-password link opens step one, where the account name and phone number are
        // entered.
        ForgetPasswordActivity1 step1 = follow(ForgetPasswordActivity1.class);
        ((EditText) step1.findViewById(R.id.et_user_forget_password_name)).setText("zhangsan");
        ((EditText) step1.findViewById(R.id.et_user_forget_password_phone)).setText("13800138000");
        step1.findViewById(R.id.btn_user_forget_password_submit).performClick();

        ForgetPasswordActivity2 step2 = follow(ForgetPasswordActivity2.class);
        // Step two reads the code from the server the same way as the SMS login test.
        String sent = serverTable("user").replaceAll("(?s).*\"Verificationcode\":\"(\\d{6})\".*", "$1");
        ((EditText) step2.findViewById(R.id.et_user_forget_password_verifyCode)).setText(sent);
        step2.findViewById(R.id.btn_user_forget_password_submit).performClick();

        ForgetPasswordActivity3 step3 = follow(ForgetPasswordActivity3.class);
        EditText first = step3.findViewById(R.id.et_user_forget_password_password);
        EditText second = step3.findViewById(R.id.et_user_forget_password_verifyPassword);
        Button submit = step3.findViewById(R.id.btn_user_forget_password_submit);
        // Six characters are too short for the rule of at least eight letters or digits, so that
        // toast comes before any match check.
        first.setText("abc123");
        submit.performClick();
        assertEquals("至少为8位字母或数字", ShadowToast.getTextOfLatestToast());
        first.setText("abcd1234");
        // The two entries differ in their last character only, which is enough to get the mismatch
        // toast.
        second.setText("abcd1235");
        submit.performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        second.setText("abcd1234");
        submit.performClick();
        waitUntil("重置密码", step3::isFinishing);
        // Finishing the reset closes step three and the two earlier steps as well.
        assertTrue(step1.isFinishing() && step2.isFinishing());

        // The new password is accepted, which is shown by zhangsan reaching the SMS step again.
        typeLogin("zhangsan", "abcd1234").findViewById(R.id.btn_user_login_submit).performClick();
        follow(ForgetPasswordActivity2.class);
    }
}
