package com.company.chaozhiyang.issue8;

import android.content.Intent;

import com.company.chaozhiyang.AppRun;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.ui.activity.MineAcy.SettingActivity;
import com.company.chaozhiyang.ui.activity.MineAcy.WXLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static org.junit.Assert.assertTrue;

/** J20: from Settings, bind WeChat and QQ to the logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class BindAccountsTest {
    private final AppRun app = new AppRun();

    @After
    public void closeApp() {
        app.closeAll();
    }


    @Test
    public void bindWeChatAndQq() throws ReflectiveOperationException {
        ApiServer server = StubApi.start();
        Issue8.forgetEarlierScreens();
        Issue8.logIn(server);
        app.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        app.run(100);
        app.current().findViewById(R.id.sb_setting_wx).performClick();
        app.run(100);
        WXLoginActivity bind = (WXLoginActivity) app.current();

        bind.findViewById(R.id.iv_login_wx).performClick();
        Issue8.weChatAuthorizes("wx-code-of-user-1");
        app.run(100);
        StubApi.await(() -> Issue8.bound(server, "unionid"));
        StubApi.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.current() == bind);

        app.run(600);
        bind.findViewById(R.id.iv_login_qq).performClick();
        StubApi.await(() -> Issue8.bound(server, "qqopenid"));
        StubApi.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
