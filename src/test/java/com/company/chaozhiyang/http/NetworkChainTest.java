/*
 * Exercises the request chain from a real Presenter and Model down to the in-process stub server,
 * with the test itself acting as the view that receives each outcome. Both callbacks write the one
 * reply field, and await runs the main looper until that field is set, then clears it. Calls must
 * therefore be made one at a time, each followed by await. @Before resets the stub and points
 * NetWorkManager at it, which also undoes the dead address that the last test installs.
 */
package com.company.chaozhiyang.http;

import com.company.chaozhiyang.Sha256;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.bean.HomeCatalogRes;
import com.company.chaozhiyang.http.bean.LoginPackage;
import com.company.chaozhiyang.http.bean.LoginPwdReq;
import com.company.chaozhiyang.http.bean.LoginRes;
import com.company.chaozhiyang.http.bean.MyfavPackage;
import com.company.chaozhiyang.http.bean.MyfavReq;
import com.company.chaozhiyang.http.bean.MyfavResList;
import com.company.chaozhiyang.http.bean.RequestHeader;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.google.gson.Gson;

import com.company.chaozhiyang.http.ExceptionMsg.CustomException;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Presenter → Model → NetWorkManager → the in-process stub API server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChainTest implements LoginBlock.View {
    /**
     * Holds the bean from getDataSuccess or the Throwable from getDataFail; null means no reply
     * yet, and a cast to the wrong kind fails the test with a ClassCastException.
     */
    private Object reply;
    private final Presenter presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());

    @Override
    public void getDataSuccess(Object data) {
        reply = data;
    }

    @Override
    public void getDataFail(Throwable t) {
        reply = t;
    }

    @Before
    public void startServer() {
        StubApi.start();
    }

    private Object await() {
        StubApi.await(() -> reply != null);
        Object r = reply;
        // Clearing it makes the next await wait for a new reply instead of returning the old one
        // at once.
        reply = null;
        return r;
    }

    private Object login(String password) {
        // Only the SHA-256 hash of the password goes out, and the sign is computed over the
        // command id, the "1" field and the same package JSON that is sent.
        LoginPackage pkg = new LoginPackage("13800138000", Sha256.getSHA256(password));
        presenter.loginPwd(new LoginPwdReq("login", "1", pkg, NetWorkManager.getSign("login", "1", new Gson().toJson(pkg))));
        return await();
    }

    private Object myfav(LoginRes session) {
        // The token header is the JSON of a RequestHeader made from the session's rndcode, token
        // and userid.
        String token = new Gson().toJson(new RequestHeader(session.getRndcode(), session.getToken(), session.getUserid()));
        MyfavPackage pkg = new MyfavPackage(1, 10);
        String cmdid = "app/favorites/myfav";
        presenter.Myfav(token, new MyfavReq(cmdid, "1", pkg, NetWorkManager.getSign(cmdid, "1", new Gson().toJson(pkg))));
        return await();
    }

    @Test
    public void getListIsUnwrappedIntoItsBean() {
        presenter.catalog();
        HomeCatalogRes catalog = (HomeCatalogRes) await();
        assertEquals(5, catalog.size());
        assertEquals("推荐", catalog.get(0).getStitle());
    }

    @Test
    public void loginWithRightAndWrongPassword() {
        LoginRes session = (LoginRes) login("123456");
        assertEquals("1", session.getUserid());
        assertTrue(session.getUsercatalog().contains("2"));

        ApiException wrong = (ApiException) login("654321");
        assertEquals("密码错误", wrong.getDisplayMessage());
    }

    @Test
    public void staleTokenGivesTokenError() {
        LoginRes first = (LoginRes) login("123456");
        assertEquals(2, ((MyfavResList) myfav(first)).size());

        login("123456"); // a new login replaces the session
        assertEquals("token错误", ((ApiException) myfav(first)).getDisplayMessage());
    }

    @Test
    public void contributionFilesGoAsOneMultipartBody() throws IOException {
        LoginRes session = (LoginRes) login("123456");
        File file = File.createTempFile("pick", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        String token = new Gson().toJson(new RequestHeader(session.getRndcode(), session.getToken(), session.getUserid()));
        presenter.uploadFile(token, "multipart/form-data", Collections.singletonList(file));
        Object reply = await();
        // The test passes only if the reply is not an ApiException; the reply's string is the
        // failure message, so a failed upload shows what came back.
        assertFalse(String.valueOf(reply), reply instanceof ApiException);
    }

    @Test
    public void unreachableServerGivesNetworkError() throws IOException {
        int closedPort;
        // Binding port 0 takes a free port from the system; once the socket closes nothing listens
        // there, so the request is refused and the chain reports NETWORK_ERROR.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        NetWorkManager.getInstance().init("http://127.0.0.1:" + closedPort + "/");
        presenter.catalog();
        assertEquals(CustomException.NETWORK_ERROR, ((ApiException) await()).getCode());
    }
}
