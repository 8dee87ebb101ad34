package com.pellavia.mfexam.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pellavia.mfexam.AppTestBase;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.api.ApiService;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.www.mfst.jijin.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTestBase {

    @Test
    public void registerWithPhonePasswordAndCode() {
        // Opened from the login screen, as a user reaches it.
        RegisterActivity reg = link(R.id.free_registration, RegisterActivity.class);
        assertEquals("账号注册", text(reg, R.id.title));
        type(reg, R.id.phone_bind_edit, "13800000010");
        type(reg, R.id.edit_passworld_edit, "secret1");
        click(reg, R.id.get_verificationcode_btn);
        assertEquals("验证码已发送", toast());
        type(reg, R.id.message_verificationcode_edit, server.codeFor("13800000010"));
        click(reg, R.id.determine_register_btn);
        assertEquals("注册成功", toast());
        assertTrue(reg.isFinishing());
        // Registering alone does not log the user in.
        assertFalse(UserInfoUtils.getInstance().getUserLoginStatus());
    }

    @Test
    public void registerChecksItsFieldsAndKeepsTheFormOnAWrongCode() {
        RegisterActivity reg = open(RegisterActivity.class);
        tap(reg, R.id.get_verificationcode_btn);
        assertEquals("请输入手机号码", toast());
        tap(reg, R.id.determine_register_btn);
        assertEquals("请输入手机号", toast());
        type(reg, R.id.phone_bind_edit, "13800000011");
        tap(reg, R.id.determine_register_btn);
        assertEquals("请输入密码", toast());
        type(reg, R.id.edit_passworld_edit, "secret1");
        tap(reg, R.id.determine_register_btn);
        assertEquals("请输入验证码", toast());
        click(reg, R.id.get_verificationcode_btn);
        // Types a code that cannot match the one the server issued.
        type(reg, R.id.message_verificationcode_edit, "000000".equals(server.codeFor("13800000011")) ? "111111" : "000000");
        click(reg, R.id.determine_register_btn);
        assertEquals("验证码错误", toast());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void logInWithAccountAndPassword() {
        registered("13800000020", "secret1");
        LoginActivity login = login();
        type(login, R.id.login_zhanghao_edt, "13800000020");
        type(login, R.id.login_mima_edt, "secret1");
        click(login, R.id.login_btn);
        follow(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("13800000020", UserInfoUtils.getInstance().readUserInfo().mobile);
    }

    @Test
    public void logInChecksItsFieldsAndShowsAWrongPassword() {
        registered("13800000021", "secret1");
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.login_btn);
        assertEquals("请输入账号", toast());
        type(login, R.id.login_zhanghao_edt, "13800000021");
        tap(login, R.id.login_btn);
        assertEquals("请输入密码", toast());
        // 5 and 13 characters fall just outside the 6 to 12 allowed.
        type(login, R.id.login_mima_edt, "12345");
        tap(login, R.id.login_btn);
        assertEquals("密码长度为6到12位", toast());
        type(login, R.id.login_mima_edt, "1234567890123");
        tap(login, R.id.login_btn);
        assertEquals("密码长度为6到12位", toast());
        type(login, R.id.login_mima_edt, "secret2");
        click(login, R.id.login_btn);
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());
        assertFalse(UserInfoUtils.getInstance().getUserLoginStatus());
    }

    @Test
    public void aServerThatCannotBeReachedShowsTheNetworkError() throws Exception {
        String api = System.getProperty("exam.api");
        // Binding and then closing leaves a port where nothing listens, so the connection is
        // refused at once.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        System.setProperty("exam.api", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        try {
            LoginActivity login = open(LoginActivity.class);
            type(login, R.id.login_zhanghao_edt, "13800000022");
            type(login, R.id.login_mima_edt, "secret1");
            click(login, R.id.login_btn);
            assertEquals("网络连接错误", toast());
            assertFalse(login.isFinishing());
        } finally {
            // Restored even when an assertion fails, so later tests reach the server again.
            System.setProperty("exam.api", api);
        }
    }

    @Test
    public void quickLoginWithPhoneAndCode() {
        QuickLoginActivity quick = link(R.id.quick_login, QuickLoginActivity.class);
        assertEquals("快速登录", text(quick, R.id.title));
        type(quick, R.id.phone_number_edit, "13800000030");
        click(quick, R.id.get_verificationcode_btn);
        assertEquals("验证码已发送", toast());
        type(quick, R.id.verification_code_edit, server.codeFor("13800000030"));
        click(quick, R.id.determine_btnn);
        follow(MainActivity.class);
        assertTrue(quick.isFinishing());
        assertEquals("13800000030", UserInfoUtils.getInstance().readUserInfo().mobile);
    }

    @Test
    public void quickLoginChecksItsFields() {
        QuickLoginActivity quick = open(QuickLoginActivity.class);
        tap(quick, R.id.get_verificationcode_btn);
        assertEquals("请输入手机号码", toast());
        tap(quick, R.id.determine_btnn);
        assertEquals("请输入手机号", toast());
        type(quick, R.id.phone_number_edit, "13800000031");
        tap(quick, R.id.determine_btnn);
        assertEquals("请输入验证码", toast());
        type(quick, R.id.verification_code_edit, "123456");
        click(quick, R.id.determine_btnn);
        assertEquals("验证码错误", toast());
        assertFalse(quick.isFinishing());
        assertFalse(UserInfoUtils.getInstance().getUserLoginStatus());
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() {
        registered("13800000040", "secret1");
        ForgetPwdActivity forget = link(R.id.login_forgetpassworld, ForgetPwdActivity.class);
        assertEquals("忘记密码", text(forget, R.id.title));
        type(forget, R.id.phone_bind_edit, "13800000040");
        type(forget, R.id.edit_new_passworld_edit, "secret2");
        click(forget, R.id.get_verificationcode_btn);
        type(forget, R.id.message_verificationcode_edit, server.codeFor("13800000040"));
        click(forget, R.id.queren_btn);
        assertEquals("修改密码成功", toast());
        assertTrue(forget.isFinishing());

        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_zhanghao_edt, "13800000040");
        type(login, R.id.login_mima_edt, "secret2");
        click(login, R.id.login_btn);
        follow(MainActivity.class);
    }

    @Test
    public void resetChecksItsFields() {
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        tap(forget, R.id.get_verificationcode_btn);
        assertEquals("请输入手机号码", toast());
        tap(forget, R.id.queren_btn);
        assertEquals("请输入手机号", toast());
        type(forget, R.id.phone_bind_edit, "13800000041");
        tap(forget, R.id.queren_btn);
        assertEquals("请输入新的密码", toast());
        type(forget, R.id.edit_new_passworld_edit, "secret2");
        tap(forget, R.id.queren_btn);
        assertEquals("请输入验证码", toast());
        assertFalse(forget.isFinishing());
    }

    @Test
    public void thirdPartyLoginEndsInTheFailureToast() {
        LoginActivity login = open(LoginActivity.class);
        // Each provider must end in the failure toast and start no screen.
        for (int id : new int[]{R.id.login_weixin, R.id.login_qq, R.id.login_weibo}) {
            click(login, id);
            assertEquals("授权失败", toast());
        }
        assertNull(nextStarted());
        assertFalse(UserInfoUtils.getInstance().getUserLoginStatus());
    }

    @Test
    public void freeTrialReachesHomeOnceABookIsChosen() {
        LoginActivity login = open(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.free_trial).getVisibility());
        // Free trial starts nothing until a book is chosen.
        click(login, R.id.free_trial);
        assertNull("no book chosen yet", nextStarted());

        SelectBooksActivity books = open(SelectBooksActivity.class);
        tapRow(books, "基金法律法规、职业道德与业务规范");
        // Choosing a book starts home directly.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        login = open(LoginActivity.class);
        click(login, R.id.free_trial);
        follow(MainActivity.class);
        // The trial user is saved with uid "-1".
        assertEquals("-1", UserInfoUtils.getInstance().readUserInfo().uid);
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void logOutFromSettingsSendsLoginGatedButtonsToLogin() {
        loggedIn("13800000080", "secret1");
        MainActivity home = open(MainActivity.class);
        click(home, R.id.right_img);
        PersonalCenterActivity center = follow(PersonalCenterActivity.class);
        tapRow(center, RuntimeEnvironment.getApplication().getString(R.string.item8));
        SettingActivity settings = follow(SettingActivity.class);
        click(settings, R.id.exit_denlu_tv);
        assertFalse(UserInfoUtils.getInstance().getUserLoginStatus());
        home = follow(MainActivity.class);
        for (int id : new int[]{R.id.right_img, R.id.home_lookall}) {
            click(home, id);
            assertEquals("请登录", toast());
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesEveryScreen() {
        loggedIn("13800000090", "secret1");
        MainActivity home = open(MainActivity.class);
        PersonalCenterActivity center = open(PersonalCenterActivity.class);
        // The first press only warns.
        home.onBackPressed();
        assertEquals(home.getString(R.string.main_exit), toast());
        // After 2.1 s the warning has lapsed, so this press only warns again; the next one, 1.5 s
        // later, falls inside the window.
        elapse(2100);
        home.onBackPressed();
        assertFalse("a press after 2 s only warns again", home.isFinishing());
        elapse(1500);
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Leaving closes every open screen, not just home.
        assertTrue(center.isFinishing());
    }

    /** Opens login as the splash does. */
    private static LoginActivity login() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // The splash opens login with this extra set to false.
        intent.putExtra("boolean", false);
        return open(LoginActivity.class, intent);
    }

    /** Taps this link on the login screen and opens the screen it starts. */
    private static <T extends Activity> T link(int id, Class<T> next) {
        click(login(), id);
        return follow(next);
    }

    private static void registered(String phone, String password) {
        ApiService api = ApiHelper.getService();
        // Registers only; unlike loggedIn, it saves no user, so the test starts logged out.
        api.getCode("exam_v3", ApiService.MethodName.GETCODE, phone).toBlocking().first();
        api.register("exam_v3", ApiService.MethodName.REGISTER, phone, password, server.codeFor(phone))
                .toBlocking().first();
    }

    /** Taps the list row that shows this text. */
    private static void tapRow(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no row " + text, found.isEmpty());
        View v = found.get(0);
        // Climbs from the text to the nearest ancestor that takes clicks, which is the row. Some
        // ancestor must have a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }
}
