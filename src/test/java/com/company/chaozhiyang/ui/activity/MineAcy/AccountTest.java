/*
 * Walks the Mine tab's account flows through the MineTestBase helpers, with the stub server
 * supplying logins, SMS codes and stored users. Each test starts from mine() logged out. It checks
 * the app side (screens opened, toasts, cached values) and, where it matters, the server's
 * records. A failed step is verified by its toast and by the screen staying open; a successful one
 * by awaitFinish and the cache.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.Sha256;
import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.activity.MsgActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Mine header and rows, login, register, forgotten password. */
public class AccountTest extends MineTestBase {

    @Test
    public void mineRowsNeedLoginAndShowTheUserOnceLoggedIn() {
        HomeActivity home = mine();
        assertEquals("登录/注册", text(home, R.id.tv_mine_name));
        // While logged out, each of these five rows sends the user to LoginActivity.
        for (int row : new int[]{R.id.ll_mine_history, R.id.ll_mine_msg, R.id.ll_mine_collection,
                R.id.ll_mine_setting, R.id.li_mine_name}) {
            tap(home, row);
            assertEquals(LoginActivity.class.getName(), nextName(home));
        }
        // The subscribe row opens its own screen even without a login.
        tap(home, R.id.ll_mine_sub);
        assertEquals(MysubscribeActivity.class.getName(), nextName(home));

        // loggedIn hands back the HomeActivity to use from now on, so home is reassigned.
        home = loggedIn(home, PHONE, PASS);
        assertEquals("潮友8000", text(home, R.id.tv_mine_name));
        int[] rows = {R.id.ll_mine_history, R.id.ll_mine_msg, R.id.ll_mine_collection, R.id.ll_mine_setting, R.id.li_mine_name};
        // screens is parallel to rows; the name row and the settings row both lead to
        // SettingActivity.
        Class<?>[] screens = {HistoryActivity.class, MsgActivity.class, CollectActivity.class, SettingActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(home, rows[i]);
            assertEquals(screens[i].getName(), nextName(home));
        }
    }

    @Test
    public void loginWithPhoneAndPassword() {
        HomeActivity home = mine();
        tap(home, R.id.li_mine_name);
        LoginActivity login = next(home, LoginActivity.class);
        // A ten-digit phone number is refused with the phone input error toast.
        type(login, R.id.et_login_phone, "1380013800");
        type(login, R.id.et_login_password, PASS);
        tap(login, R.id.btn_login_commit);
        assertEquals(login.getString(R.string.phone_input_error), ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_password, "654321");
        tap(login, R.id.btn_login_commit);
        awaitToast("密码错误");
        // A wrong password leaves the login screen open and nothing cached as logged in.
        assertFalse(login.isFinishing());
        assertFalse(cache().isLogin());

        type(login, R.id.et_login_password, PASS);
        tap(login, R.id.btn_login_commit);
        awaitFinish(login);
        assertTrue(cache().isLogin());
        assertEquals("潮友8000", cache().getAsString("Nickname"));
        assertEquals(PHONE, cache().getAsString("phone"));
        // the launcher's auto-login sends the cached hash; the password itself isn't kept
        assertEquals(Sha256.getSHA256(PASS), cache().getAsString("userpass"));
        // The user's catalog is cached as a JSON array string.
        assertEquals("[\"1\",\"2\",\"3\",\"4\",\"5\"]", cache().getAsString("catalog"));
    }

    @Test
    public void registerWithTheSmsCode() {
        HomeActivity home = mine();
        tap(home, R.id.li_mine_name);
        LoginActivity login = next(home, LoginActivity.class);
        tap(((TitleBar) login.findViewById(R.id.tb_login_title)).getRightView());
        RegisterActivity register = next(login, RegisterActivity.class);

        String phone = "13900139000";
        type(register, R.id.et_register_phone, phone);
        tap(register, R.id.cv_register_countdown);
        awaitToast("验证码已发送");
        // smsCodes maps each phone to the code the stub sent it.
        String code = server.smsCodes.get(phone);
        type(register, R.id.et_register_nickname, "新用户");
        type(register, R.id.et_register_password, "abc123");
        // Picks a code sure to differ from the real one: 1111 when the real code is 0000, else
        // 0000.
        type(register, R.id.et_register_code, code.equals("0000") ? "1111" : "0000");
        tap(register, R.id.btn_register_commit);
        awaitToast("验证码错误");
        assertFalse(cache().isLogin());

        type(register, R.id.et_register_code, code);
        tap(register, R.id.btn_register_commit);
        awaitFinish(register);
        assertTrue(cache().isLogin());
        assertEquals("新用户", cache().getAsString("Nickname"));
        // The server stores the SHA-256 hash of the new password, not the password itself.
        assertEquals(Sha256.getSHA256("abc123"), server.userBy("mobile", phone).get("userpass").getAsString());
        // After registering, the next screen started is Home.
        assertEquals(HomeActivity.class.getName(), nextName(register));
    }

    @Test
    public void forgottenPasswordIsResetAndLoginTakesTheNewOne() {
        HomeActivity home = mine();
        tap(home, R.id.li_mine_name);
        LoginActivity login = next(home, LoginActivity.class);
        tap(login, R.id.tv_login_forget);
        PasswordForgetActivity forget = next(login, PasswordForgetActivity.class);
        type(forget, R.id.et_password_forget_phone, PHONE);
        tap(forget, R.id.cv_password_forget_countdown);
        awaitToast("验证码已发送");
        type(forget, R.id.et_password_reset_password1, "newpass");
        // The code x is not the one sent, so the reset is refused with the wrong-code toast.
        type(forget, R.id.et_password_forget_code, "x");
        tap(forget, R.id.btn_password_forget_commit);
        awaitToast("验证码错误");
        type(forget, R.id.et_password_forget_code, server.smsCodes.get(PHONE));
        tap(forget, R.id.btn_password_forget_commit);
        awaitFinish(forget);

        // Back on the same login screen, the old password now fails and the new one logs in.
        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_password, PASS);
        tap(login, R.id.btn_login_commit);
        awaitToast("密码错误");
        type(login, R.id.et_login_password, "newpass");
        tap(login, R.id.btn_login_commit);
        awaitFinish(login);
        assertTrue(cache().isLogin());
    }
}
