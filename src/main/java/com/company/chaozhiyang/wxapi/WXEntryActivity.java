/*
 * Receives callbacks from the WeChat app: onCreate hands the launching intent to the SDK, which
 * then calls onReq or onResp on this activity. Share responses just close the screen.
 * Authorization responses are checked against the state string that Session recorded when the
 * sign-in or bind request began. On a match, the returned code is posted on the EventBus as a
 * LoginEvent or BindEvent. Session keeps one static state, so only the most recently begun session
 * can be completed.
 */
package com.company.chaozhiyang.wxapi;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.company.chaozhiyang.helper.BindEvent;
import com.company.chaozhiyang.helper.LoginEvent;
import com.teldetro.sdk.rxpay.wechatpay.WXPayWay;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unused")
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * 微信回调的response_code
     */
    public static final String ARG_RESPONSE_CODE = "response_code";
    private static final String TAG = "WXEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from the manifest meta-data key, not from WXConstants.APP_ID.
        String appId = WXPayWay.INSTANCE.getMetaData(this, "WX_APPID");
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);

        api.handleIntent(getIntent(),this);
    }

    /**
     * Builds a new pretty-printing Gson on each call; it is used only to log requests and
     * responses.
     */
    private Gson gson() {
        return new GsonBuilder().setPrettyPrinting().create();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        String json = gson().toJson(baseReq);
        Log.d(TAG, "onReq: " + json);
        // nothing to show for a request from WeChat: the screen has no layout
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String json = gson().toJson(baseResp);
        Log.d(TAG, "onResp: " + json);
        // This check and the one below are separate; a response of neither type is only logged.
        if (baseResp instanceof SendMessageToWX.Resp) {
            finish();
        }
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // A cancelled or denied authorization closes the screen without posting any event.
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                finish();
                return;
            }
            // Comparing the returned state with the one issued rejects responses to requests this
            // process did not begin.
            int result = Session.end(resp.state);
            if (result == Session.CODE_INVALID) {
                Log.e(TAG, "onResp: invalid state: " + resp.state);
                finish();
                return;
            }
            if (result == Session.CODE_LOGIN) {
                EventBus.getDefault().post(new LoginEvent(TAG, ARG_RESPONSE_CODE, resp.code));
                finish();
                return;
            }
            if (result == Session.CODE_BIND) {
                // Unlike the login event, the bind event carries the full state string along with
                // the code.
                EventBus.getDefault().post(new BindEvent(TAG, resp.state, resp.code));
                finish();
                return;
            }
        }
    }

    /**
     * Issues and checks the state token sent with an authorization request; its prefix records
     * whether the request was for login or bind.
     */
    public static class Session {
        private static int CODE_INVALID = 0;
        private static int CODE_LOGIN = 1;
        private static int CODE_BIND = 2;

        private static String state;

        /**
         * For example, after beginLoginSession returns "login" plus 64 hex characters, only that
         * exact string yields CODE_LOGIN; a stale or altered string yields CODE_INVALID. The
         * stored state is not cleared here.
         */
        public static int end(String returnedState) {
            // no session begun (e.g. after process restart) counts as invalid
            if (state == null || !state.equals(returnedState))
                return CODE_INVALID;
            if (returnedState.startsWith("login"))
                return CODE_LOGIN;
            if (returnedState.startsWith("bind"))
                return CODE_BIND;
            return CODE_INVALID;
        }

        /**
         * Each call overwrites the previous state, so a session begun earlier can no longer match.
         */
        public static String beginLoginSession() {
            return state = "login" + randomState();
        }

        public static String beginBindSession() {
            return state = "bind" + randomState();
        }

        private static String randomState() {
            // The 32 random bytes encode to 64 hex characters.
            byte[] b = new byte[32];
            SecureRandom rnd = new SecureRandom();
            rnd.nextBytes(b);
            return MessageDigestHelper.encodeByteToHexString(b);
        }
    }
}
