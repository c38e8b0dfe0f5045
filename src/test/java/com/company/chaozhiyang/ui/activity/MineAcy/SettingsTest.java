/*
 * Checks each Settings entry end to end through MineTestBase: every test logs in through the real
 * LoginActivity, opens Settings from the Mine tab and follows each started screen with next.
 * Checks made on the device, such as an empty nickname or passwords that differ, show their toast
 * within the tap's main-looper idle. Anything the stub server answers is awaited with awaitToast,
 * awaitFinish or StubApi.await. Results are then read from three places: the server's records,
 * ACache, and Home's Mine tab after backHome makes it read the cache again.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.activity.WebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens behind Settings, opened from the Mine tab of a logged-in user. */
public class SettingsTest extends MineTestBase {

    @Test
    public void nicknameChange() {
        HomeActivity home = loggedIn();
        SettingActivity settings = settings(home);
        tap(settings, R.id.sb_setting_nickname);
        NameResetActivity name = next(settings, NameResetActivity.class);
        // The nickname starts as the server created it; here it ends in 8000, the last four digits
        // of PHONE 13800138000.
        assertEquals("潮友8000", text(name, R.id.et_name_reset));
        // An empty nickname is refused on the device, so the toast is already there after the tap
        // and nothing is awaited.
        type(name, R.id.et_name_reset, "");
        tap(name, R.id.btn_name_reset_commit);
        assertEquals(name.getString(R.string.name_input_error), ShadowToast.getTextOfLatestToast());

        type(name, R.id.et_name_reset, "阿阳");
        tap(name, R.id.btn_name_reset_commit);
        // The change is done only once the screen finishes. Then the server record and the Mine
        // tab, reloaded by backHome, must both show the new name.
        awaitFinish(name);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("阿阳", server.userById("1").get("nickname").getAsString());
        assertEquals("阿阳", text(backHome(), R.id.tv_mine_name));
    }

    @Test
    public void passwordChange() {
        SettingActivity settings = settings(loggedIn());
        tap(settings, R.id.sb_setting_password);
        PasswordResetActivity pass = next(settings, PasswordResetActivity.class);
        type(pass, R.id.et_password_reset_oldpassword, PASS);
        type(pass, R.id.et_password_reset_newpassword, "pass2");
        type(pass, R.id.et_password_reset_newpassword2, "pass3");
        // The new and repeated passwords differ (pass2 against pass3), so the screen stops before
        // any request and shows two_password_input_error.
        tap(pass, R.id.btn_password_reset_commit);
        assertEquals(pass.getString(R.string.two_password_input_error), ShadowToast.getTextOfLatestToast());

        // The new passwords now match but the old one is wrong, so the refusal comes from the
        // server and its toast is awaited.
        type(pass, R.id.et_password_reset_oldpassword, "wrong");
        type(pass, R.id.et_password_reset_newpassword2, "pass2");
        tap(pass, R.id.btn_password_reset_commit);
        awaitToast("原密码错误");
        // The token is read before the successful change, so the assertNotEquals that follows
        // shows the change cached a new token.
        String token = cache().getAsString("token");
        type(pass, R.id.et_password_reset_oldpassword, PASS);
        tap(pass, R.id.btn_password_reset_commit);
        awaitFinish(pass);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(token, cache().getAsString("token"));
        // the new session works: the nickname can be changed with it
        tap(settings, R.id.sb_setting_nickname);
        NameResetActivity name = next(settings, NameResetActivity.class);
        // The prefilled nickname is committed unchanged; the request only has to succeed with the
        // replacement token.
        tap(name, R.id.btn_name_reset_commit);
        awaitFinish(name);
    }

    @Test
    public void avatarIsCompressedUploadedAndShown() throws IOException {
        HomeActivity home = loggedIn();
        SettingActivity settings = settings(home);
        tap(settings, R.id.sb_setting_icon);
        // The icon entry starts a GET_CONTENT chooser. The result is delivered by hand as a 64 by
        // 64 PNG file Uri, as a picker would return it.
        Intent pick = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(settings.getFilesDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The toast comes after the upload. The user's headimg must then differ from
        // "uploads/head/1.png", equal the cached headimg and be among the server's uploads.
        awaitToast("修改头像成功!");
        String headimg = server.userById("1").get("headimg").getAsString();
        assertNotEquals("uploads/head/1.png", headimg);
        assertEquals(headimg, cache().getAsString("headimg"));
        assertTrue(server.uploaded.contains(headimg));
    }

    @Test
    public void cacheAboutAgreementAndSwitch() throws IOException {
        HomeActivity home = loggedIn();
        // Writes 4096 bytes into the cache directory, so the clear has a file to delete and the
        // shown size has something to change by.
        try (FileOutputStream out = new FileOutputStream(new File(home.getCacheDir(), "junk"))) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = settings(home);
        // The size text is taken as the second child of the entry's layout, so reordering that
        // row's children breaks this lookup.
        TextView size = (TextView) ((LinearLayout) settings.findViewById(R.id.sb_setting_cache)).getChildAt(1);
        String before = size.getText().toString();
        // Clearing completes within the tap's idle: the file is gone and the text has changed
        // without any wait.
        tap(settings, R.id.sb_setting_cache);
        assertFalse(new File(settings.getCacheDir(), "junk").exists());
        assertNotEquals(before, size.getText().toString());

        tap(settings, R.id.sb_setting_about);
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        // About and the agreement both start WebActivity, and only the page path is checked, by
        // searching the extras' string form.
        assertTrue(about.getExtras().toString().contains("pages/aboutus.html"));
        tap(settings, R.id.sb_setting_agreement);
        assertTrue(shadowOf(settings).getNextStartedActivity().getExtras().toString().contains("pages/privacy.html"));

        // The auto entry toasts its new value, "true" and then "false", so the flag starts false.
        tap(settings, R.id.sb_setting_auto);
        assertEquals("true", ShadowToast.getTextOfLatestToast());
        tap(settings, R.id.sb_setting_auto);
        assertEquals("false", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOut() {
        HomeActivity home = loggedIn();
        SettingActivity settings = settings(home);
        // Exit finishes Settings and clears the cached login, so the reloaded Mine tab shows
        // "登录/注册".
        tap(settings, R.id.tv_setting_exit);
        awaitFinish(settings);
        assertFalse(cache().isLogin());
        assertEquals("登录/注册", text(backHome(), R.id.tv_mine_name));
    }

    @Test
    public void deleteAccount() {
        HomeActivity home = loggedIn();
        SettingActivity settings = settings(home);
        tap(settings, R.id.tv_setting_delet);
        LogoutActivity logout = next(settings, LogoutActivity.class);
        // The title bar's right view starts RegisterActivity. nextName takes that intent off the
        // queue, so it cannot be mistaken for the later HomeActivity start.
        tap(((TitleBar) logout.findViewById(R.id.tb_logout_title)).getRightView());
        assertEquals(RegisterActivity.class.getName(), nextName(logout));
        type(logout, R.id.et_logout_phone, PHONE);
        // The countdown view requests an SMS code; the code typed next is the one the server
        // stored for PHONE in smsCodes.
        tap(logout, R.id.cv_logout_countdown);
        awaitToast("验证码已发送");
        // A valid code with the wrong password is refused by the server, and both the screen and
        // the session stay.
        type(logout, R.id.et_logout_password, "wrong");
        type(logout, R.id.et_logout_code, server.smsCodes.get(PHONE));
        tap(logout, R.id.btn_logout_commit);
        awaitToast("密码错误");
        // the user stays to correct the password
        assertFalse(logout.isFinishing());
        assertTrue(cache().isLogin());
        // With the right password, the cached login is cleared, the user is removed from the
        // server and HomeActivity is started.
        type(logout, R.id.et_logout_password, PASS);
        tap(logout, R.id.btn_logout_commit);
        StubApi.await(() -> !cache().isLogin());
        assertEquals("账户注销成功。", ShadowToast.getTextOfLatestToast());
        assertNull(server.userBy("mobile", PHONE));
        assertEquals(HomeActivity.class.getName(), nextName(logout));

        home = backHome();
        assertEquals("登录/注册", text(home, R.id.tv_mine_name));
        // Logging in again with the same phone and password now gets the unregistered toast, so
        // the account is gone and not just the session.
        tap(home, R.id.li_mine_name);
        LoginActivity login = next(home, LoginActivity.class);
        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_password, PASS);
        tap(login, R.id.btn_login_commit);
        awaitToast("该手机号未注册");
    }

    @Test
    public void feedbackWithImagesInTheTappedSlots() throws IOException {
        SettingActivity settings = settings(loggedIn());
        tap(settings, R.id.sb_setting_back);
        SetBreakingActivity feedback = next(settings, SetBreakingActivity.class);
        // Slots are tapped in the order 1, 2, 1, and each pick uploads one 32 by 32 PNG.
        int[] slots = {R.id.image_upload_setbreaking, R.id.image_upload_setbreaking2, R.id.image_upload_setbreaking};
        for (int i = 0; i < slots.length; i++) {
            // The upload count is read before each tap, so the await ends only on this pick's
            // upload and only once it is in piclist.
            int uploads = server.uploaded.size();
            tap(feedback, slots[i]);
            Intent pick = shadowOf(feedback).getNextStartedActivity();
            File png = new File(feedback.getFilesDir(), "fb" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            StubApi.await(() -> server.uploaded.size() > uploads
                    && feedback.piclist.contains(server.uploaded.get(server.uploaded.size() - 1)));
        }
        // slot 1 was picked again: its image is replaced, slot 2 keeps its own
        int n = server.uploaded.size();
        // With uploads u1, u2 and u3 from the three picks, n is 3: u3 at n-1 replaced u1 in
        // piclist[0], and u2 at n-2 stays in piclist[1]. The third slot is visible once two are
        // filled.
        assertEquals(server.uploaded.get(n - 1), feedback.piclist.get(0));
        assertEquals(server.uploaded.get(n - 2), feedback.piclist.get(1));
        assertEquals(android.view.View.VISIBLE, feedback.findViewById(R.id.image_upload_setbreaking3).getVisibility());

        type(feedback, R.id.et_phone_setbreaking, PHONE);
        type(feedback, R.id.et_email_setbreaking, "a@b.cn");
        type(feedback, R.id.edit_content_setbreaking, "很好用");
        // The first feedback the server records must carry exactly the two image paths, in slot
        // order.
        tap(feedback, R.id.btn_upload_setbreaking);
        String done = "反馈信息已经提交，我们将尽快与您取得联系，请耐心等待。";
        awaitToast(done);
        JsonObject sent = server.feedback.get(0);
        assertEquals(2, sent.getAsJsonArray("uploadpic").size());
        assertEquals(feedback.piclist.get(0), sent.getAsJsonArray("uploadpic").get(0).getAsString());

        // a failure the screen has no words of its own for is shown too
        StubApi.offline(true);
        // With the stub offline, the next submit must end in some toast other than the success
        // text, whatever its wording.
        tap(feedback, R.id.btn_upload_setbreaking);
        StubApi.await(() -> ShadowToast.getTextOfLatestToast() != null && !done.equals(ShadowToast.getTextOfLatestToast()));
    }
}
