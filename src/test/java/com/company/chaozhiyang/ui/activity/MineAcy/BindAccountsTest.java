/*
 * Logs in through AccountSteps, opens Settings directly, then binds WeChat and QQ from the
 * third-party binding screen, checking each binding on the server and by its success toast.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.content.Intent;

import com.company.chaozhiyang.AccountSteps;
import com.company.chaozhiyang.AppRun;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.bar.TitleBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From Settings, bind WeChat and QQ to the logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class BindAccountsTest {
    /**
     * One AppRun per test instance; closeApp closes all its screens after each test.
     */
    private final AppRun app = new AppRun();

    @After
    public void closeApp() {
        app.closeAll();
    }


    @Test
    public void bindWeChatAndQq() throws ReflectiveOperationException {
        ApiServer server = StubApi.start();
        // AccountSteps prepares the logged-in state before SettingActivity starts.
        AccountSteps.forgetEarlierScreens();
        AccountSteps.logIn(server);
        app.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        app.run(100);
        app.current().findViewById(R.id.sb_setting_wx).performClick();
        app.run(100);
        WXLoginActivity bind = (WXLoginActivity) app.current();
        assertEquals("第三方账号绑定", ((TitleBar) bind.findViewById(R.id.tb_login_wx_title)).getTitle().toString());

        bind.findViewById(R.id.iv_login_wx).performClick();
        // The test plays the WeChat side, handing the app an authorisation code after the tap.
        AccountSteps.weChatAuthorizes("wx-code-of-user-1");
        app.run(100);
        // The binding counts as done once the server holds a unionid for the user.
        StubApi.await(() -> AccountSteps.bound(server, "unionid"));
        StubApi.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Binding leaves the user on the binding screen.
        assertTrue(app.current() == bind);

        app.run(600);
        bind.findViewById(R.id.iv_login_qq).performClick();
        StubApi.await(() -> AccountSteps.bound(server, "qqopenid"));
        StubApi.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
