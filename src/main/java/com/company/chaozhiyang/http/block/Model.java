/*
 * Implements the LoginBlock.Model contract by forwarding each call to the request interface from
 * NetWorkManager.getRequest(), which is fetched again on every call rather than held in a field.
 * The class keeps no state, so one instance can serve any number of callers and the calls may come
 * in any order. Each method hands back the interface's Observable as it is, with no scheduling,
 * mapping, retry or error handling added here. Subscribers therefore choose the threads and must
 * handle failures themselves. Most replies arrive wrapped in Response; the WeChat and QQ token and
 * profile calls return their own types directly.
 */
package com.company.chaozhiyang.http.block;

import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.AddsubscribeReq;
import com.company.chaozhiyang.http.bean.AttentionRes;
import com.company.chaozhiyang.http.bean.BindQQReq;
import com.company.chaozhiyang.http.bean.BindwechatReq;
import com.company.chaozhiyang.http.bean.CheckversionRes;
import com.company.chaozhiyang.http.bean.ContributeReq;
import com.company.chaozhiyang.http.bean.DeleteCollectionReq;
import com.company.chaozhiyang.http.bean.DeleteUserReq;
import com.company.chaozhiyang.http.bean.DelmsgReq;
import com.company.chaozhiyang.http.bean.ExitReq;
import com.company.chaozhiyang.http.bean.FasNewsRes;
import com.company.chaozhiyang.http.bean.FeedbackReq;
import com.company.chaozhiyang.http.bean.FingertipRes;
import com.company.chaozhiyang.http.bean.ForgetPwdReq;
import com.company.chaozhiyang.http.bean.GuessReq;
import com.company.chaozhiyang.http.bean.HeadImgRes;
import com.company.chaozhiyang.http.bean.HeatPoiRes;
import com.company.chaozhiyang.http.bean.HomeCatalogRes;
import com.company.chaozhiyang.http.bean.HomeListTopAdv;
import com.company.chaozhiyang.http.bean.ListRes;
import com.company.chaozhiyang.http.bean.ListTopRes;
import com.company.chaozhiyang.http.bean.LiveTopRes;
import com.company.chaozhiyang.http.bean.LoginPwdReq;
import com.company.chaozhiyang.http.bean.LoginQqReq;
import com.company.chaozhiyang.http.bean.LoginQqRes;
import com.company.chaozhiyang.http.bean.LoginRes;
import com.company.chaozhiyang.http.bean.LoginWechatReq;
import com.company.chaozhiyang.http.bean.LoginWxRes;
import com.company.chaozhiyang.http.bean.MidAdvRes;
import com.company.chaozhiyang.http.bean.ModifypasswordReq;
import com.company.chaozhiyang.http.bean.MyfavReq;
import com.company.chaozhiyang.http.bean.MyfavResList;
import com.company.chaozhiyang.http.bean.MymsgReq;
import com.company.chaozhiyang.http.bean.MymsgResList;
import com.company.chaozhiyang.http.bean.MysubResList;
import com.company.chaozhiyang.http.bean.MysubscribeReq;
import com.company.chaozhiyang.http.bean.NamerestReq;
import com.company.chaozhiyang.http.bean.PilotRes;
import com.company.chaozhiyang.http.bean.QQProfileRes;
import com.company.chaozhiyang.http.bean.QQProfileUserInfoRes;
import com.company.chaozhiyang.http.bean.QuickRes;
import com.company.chaozhiyang.http.bean.RegistReq;
import com.company.chaozhiyang.http.bean.SaveCatalogReq;
import com.company.chaozhiyang.http.bean.SearchRes;
import com.company.chaozhiyang.http.bean.ShortVodListRes;
import com.company.chaozhiyang.http.bean.SpecialRes;
import com.company.chaozhiyang.http.bean.StyleRes;
import com.company.chaozhiyang.http.bean.TvlivelistRes;
import com.company.chaozhiyang.http.bean.UploadfilePwdReq;
import com.company.chaozhiyang.http.bean.VerifyReq;
import com.company.chaozhiyang.http.bean.WelComeRes;
import com.company.chaozhiyang.http.bean.WxAccessTokenRes;
import com.company.chaozhiyang.http.bean.guessListRes;
import com.company.chaozhiyang.http.bean.liveListRes;
import com.company.chaozhiyang.http.bean.mdifypasswordRes;
import com.company.chaozhiyang.http.bean.newListRes;
import com.company.chaozhiyang.http.bean.officehallRes;
import com.company.chaozhiyang.http.bean.tollhallRes;
import com.company.chaozhiyang.http.bean.tvListRes;
import com.company.chaozhiyang.http.bean.vodListRes;
import com.company.chaozhiyang.http.bean.vodmoreListRes;
import com.company.chaozhiyang.http.request.WXProfile;
import com.company.chaozhiyang.http.response.Response;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * To add an endpoint, declare it on LoginBlock.Model and on the request interface, then forward it
 * here with the same argument order. The compiler checks the types but not the order of two
 * parameters of the same type, such as two Strings or two ints.
 */
public class Model implements LoginBlock.Model {

    /**
     * The body type is Object, so the payload has no compile-time type and callers must inspect or
     * cast it themselves.
     */
    @Override
    public Observable<Response<Object>> homeList() {
        return  NetWorkManager.getRequest().homeList();
    }

    @Override
    public Observable<Response<HeatPoiRes>> heatPoi() {
        return  NetWorkManager.getRequest().heatPoi();
    }

    @Override
    public Observable<Response<SpecialRes>> special() {
        return  NetWorkManager.getRequest().special();
    }

    @Override
    public Observable<Response<PilotRes>> pilot() {
        return  NetWorkManager.getRequest().pilot();
    }

    @Override
    public Observable<Response<FingertipRes>> fingertip() {
        return  NetWorkManager.getRequest().fingertip();
    }

    /**
     * Keyword, page and size are forwarded exactly as given; no range or null check happens here.
     */
    @Override
    public Observable<Response<SearchRes>> search(String keyword,int page,int size) {
        return  NetWorkManager.getRequest().search(keyword,page,size);
    }

    /**
     * Takes the same ctype value as listtop below, plus the same page and size pair that search
     * uses.
     */
    @Override
    public Observable<Response<ListRes>> list(String ctype, int page, int size) {
        return  NetWorkManager.getRequest().list(ctype,page,size);
    }

    /**
     * Takes ctype alone, with no paging arguments.
     */
    @Override
    public Observable<Response<ListTopRes>> listtop(String ctype) {
        return  NetWorkManager.getRequest().listtop(ctype);
    }

    @Override
    public Observable<Response<LiveTopRes>> livetop() {
        return  NetWorkManager.getRequest().livetop();
    }

    @Override
    public Observable<WxAccessTokenRes> getWXAccessToken(String code) {
        // Exchanges the one-time code from WeChat sign-in for an access token. The app id and
        // secret are filled in here, so callers supply only the code. "authorization_code" is the
        // OAuth 2.0 grant type that tells the token endpoint a code is being redeemed.
        String appId = "YOUR_WECHAT_APP_ID";
        String secret = "YOUR_WECHAT_APP_SECRET";
        return  NetWorkManager.getRequest().getWXAccessToken(appId,secret,code,"authorization_code");
    }

    @Override
    public Observable<WXProfile> getWXProfile(String accessToken, String openid) {
        // Unlike getWXAccessToken, no app credentials are added; only the caller's accessToken and
        // openid are forwarded, in that order.
        return  NetWorkManager.getRequest().getWXProfile(accessToken,openid);
    }

    /**
     * Argument order is format (the reply format, "json") then accessToken. Keep each order as
     * the request interface declares it.
     */
    @Override
    public Observable<QQProfileRes> getQQProfile(String format, String accessToken) {
        return  NetWorkManager.getRequest().getQQProfile(format,accessToken);
    }

    @Override
    public Observable<QQProfileUserInfoRes> getQQUserInfo(String openId, String accessToken) {
        // Puts the QQ app id in front, so the interface receives three arguments in this order:
        // app id, openId, accessToken.
        return  NetWorkManager.getRequest().getQQUserInfo("YOUR_QQ_APP_ID",openId,accessToken);
    }

    @Override
    public Observable<Response<WelComeRes>> welcomeAdv() {
        return  NetWorkManager.getRequest().welcomeAdv();
    }

    @Override
    public Observable<Response<MidAdvRes>> midAdv() {
        return  NetWorkManager.getRequest().midAdv();
    }

    @Override
    public Observable<Response<HomeCatalogRes>> catalog() {
        return  NetWorkManager.getRequest().catalog();
    }

    /**
     * The token is forwarded unchanged with no null check, as in every token-taking method here,
     * so a missing token reaches the request as null.
     */
    @Override
    public Observable<Response<Object>> saveCatalog(String token, SaveCatalogReq req) {
        return  NetWorkManager.getRequest().saveCatalog(token,req);
    }

    @Override
    public Observable<Response<HomeListTopAdv>> listTopAdv() {
        return  NetWorkManager.getRequest().listTopAdv();
    }

    @Override
    public Observable<Response<officehallRes>> officehall() {
        return  NetWorkManager.getRequest().officehall();
    }

    @Override
    public Observable<Response<tollhallRes>> tollhall() {
        return  NetWorkManager.getRequest().tollhall();
    }

    @Override
    public Observable<Response<FasNewsRes>> fastNews() {
        return  NetWorkManager.getRequest().fastNews();
    }

    @Override
    public Observable<Response<AttentionRes>> HomeAttention() {
        return  NetWorkManager.getRequest().HomeAttention();
    }

    @Override
    public Observable<Response<QuickRes>> quick() {
        return  NetWorkManager.getRequest().quick();
    }

    @Override
    public Observable<Response<vodListRes>> vodList() {
        return  NetWorkManager.getRequest().vodList();
    }

    /**
     * tvindex, channeindex and radiolist all yield tvListRes, so a caller can handle the three
     * replies with the same code.
     */
    @Override
    public Observable<Response<tvListRes>> tvindex() {
        return  NetWorkManager.getRequest().tvindex();
    }

    @Override
    public Observable<Response<tvListRes>> channeindex() {
        return  NetWorkManager.getRequest().channeindex();
    }

    /**
     * morevodList, liveList and shortVodList each take page then limit. Swapping the two ints
     * still compiles, so keep the order.
     */
    @Override
    public Observable<Response<vodmoreListRes>> morevodList(int page,int limit) {
        return  NetWorkManager.getRequest().morevodList(page,limit);
    }

    @Override
    public Observable<Response<liveListRes>> liveList(int page,int limit) {
        return  NetWorkManager.getRequest().liveList(page,limit);
    }

    @Override
    public Observable<Response<ShortVodListRes>> shortVodList(int page,int limit) {
        return  NetWorkManager.getRequest().shortVodList(page,limit);
    }

    /**
     * Sends the token and the GuessReq body; the reply type guessListRes is also used by
     * pubListNoLogin.
     */
    @Override
    public Observable<Response<guessListRes>> guessList(String token,GuessReq guessReq) {
        return  NetWorkManager.getRequest().guessList(token,guessReq);
    }

    @Override
    public Observable<Response<String>> addsubscribe(String token,AddsubscribeReq addsubscribeReq) {
        return  NetWorkManager.getRequest().addsubscribe(token,addsubscribeReq);
    }

    @Override
    public Observable<Response<newListRes>> newList(String token, MyfavReq myfavReq) {
        // Forwards to newsList on the request interface, a different name from this method. Its
        // body is a MyfavReq, the same request type myfavPost uses.
        return  NetWorkManager.getRequest().newsList(token,myfavReq);
    }

    @Override
    public Observable<Response<newListRes>> newsListNoLogin(int page, int limit) {
        // Needs no token, only page and limit.
        return  NetWorkManager.getRequest().newsListNoLogin(page,limit);
    }

    @Override
    public Observable<Response<newListRes>> newspublisherListNoLogin(String publisher, int page, int limit) {
        // Also needs no token; publisher is passed first, ahead of page and limit.
        return  NetWorkManager.getRequest().newspublisherListNoLogin( publisher, page, limit);
    }

    @Override
    public Observable<Response<TvlivelistRes>> tvlist(String ctype, int page, int limit, String startdate, String enddate) {
        // Takes five arguments in the order ctype, page, limit, startdate, enddate. The dates are
        // plain Strings, so their format is not checked here.
        return  NetWorkManager.getRequest().tvlist( ctype, page, limit,startdate,enddate);
    }

    @Override
    public Observable<Response<guessListRes>> pubListNoLogin( int limit) {
        // Takes only limit, with no page and no token.
        return  NetWorkManager.getRequest().pubListNoLogin(limit);
    }

    @Override
    public Observable<Response<tvListRes>> radiolist() {
        // Forwards to radioList, which has a capital L on the interface.
        return  NetWorkManager.getRequest().radioList();
    }

    @Override
    public Observable<Response<StyleRes>> style() {
        return  NetWorkManager.getRequest().style();
    }

    @Override
    public Observable<Response<String>> verify(VerifyReq verifyReq) {
        // The reply body is a String.
        return  NetWorkManager.getRequest().verify(verifyReq);
    }
    @Override
    public Observable<Response<LoginRes>> loginPwd(LoginPwdReq loginReq) {
        return  NetWorkManager.getRequest().loginPwd(loginReq);
    }

    @Override
    public Observable<Response<Object>> Feedback(String token,FeedbackReq feedbackReq) {
        // Feedback, Contribute, Bindwechat and BindQQ share one shape: a token plus a request
        // body, with an untyped Response<Object> reply.
        return  NetWorkManager.getRequest().Feedback(token,feedbackReq);
    }

    @Override
    public Observable<Response<Object>> Contribute(String token,ContributeReq contributeReq) {
        return  NetWorkManager.getRequest().Contribute(token,contributeReq);
    }
    @Override
    public Observable<Response<Object>> Bindwechat(String token,BindwechatReq bindwechatReq) {
        return  NetWorkManager.getRequest().Bindwechat(token,bindwechatReq);
    }
    @Override
    public Observable<Response<Object>> BindQQ(String token,BindQQReq bindQQReq) {
        return  NetWorkManager.getRequest().BindQQ(token,bindQQReq);
    }

    @Override
    public Observable<Response<LoginWxRes>> loginWechat(LoginWechatReq loginWechatReq) {
        // loginWechat and loginQq need no token and return their own result types, LoginWxRes and
        // LoginQqRes.
        return  NetWorkManager.getRequest().loginWechat(loginWechatReq);
    }

    @Override
    public Observable<Response<LoginQqRes>> loginQq(LoginQqReq loginQqReq) {
        return  NetWorkManager.getRequest().loginQq(loginQqReq);
    }

    @Override
    public Observable<Response<LoginRes>> register(RegistReq registReq) {
        return  NetWorkManager.getRequest().register(registReq);
    }

    @Override
    public Observable<Response<LoginRes>> bindmobile(String token,RegistReq registReq) {
        return  NetWorkManager.getRequest().bindmobile(token,registReq);
    }

    @Override
    public Observable<Response<String>> exitPost(ExitReq exitReq) {
        // Forwards to exit and takes no token parameter; the ExitReq body is all this method
        // sends.
        return  NetWorkManager.getRequest().exit(exitReq);
    }

    @Override
    public Observable<Response<MyfavResList>> myfavPost(String token,MyfavReq myfavReq) {
        return  NetWorkManager.getRequest().myfav(token,myfavReq);
    }

    @Override
    public Observable<Response<MymsgResList>> mymsgPost(String token,MymsgReq mymsgReq) {
        return  NetWorkManager.getRequest().mymsg(token,mymsgReq);
    }

    @Override
    public Observable<Response<MymsgResList>> DelmsgPost(String token, DelmsgReq delmsgReq) {
        // Forwards to delmsg and returns MymsgResList, the same type that mymsgPost returns.
        return  NetWorkManager.getRequest().delmsg(token,delmsgReq);
    }

    @Override
    public Observable<Response<Object>> deleteCollect(String token, DeleteCollectionReq deleteCollectReq) {
        // The reply is untyped Object, unlike the list types of the other collection calls.
        return  NetWorkManager.getRequest().deleteCollect(token,deleteCollectReq);
    }

    @Override
    public Observable<Response<MysubResList>> myfavSub(String token, MysubscribeReq mysubscribeReq) {
        // Sends a MysubscribeReq and returns MysubResList.
        return  NetWorkManager.getRequest().myfavSub(token,mysubscribeReq);
    }

    @Override
    public Observable<Response<String>> NamerestReqPost(String token, NamerestReq namerestReq) {
        // Forwards to namerestReq, whose name starts with a lower-case letter on the interface, as
        // do deleteuser and modifypassword below.
        return  NetWorkManager.getRequest().namerestReq(token,namerestReq);
    }

    @Override
    public Observable<Response<String>> DeleteUserReqPost(String token, DeleteUserReq deleteUserReq) {
        return  NetWorkManager.getRequest().deleteuser(token,deleteUserReq);
    }

    @Override
    public Observable<Response<mdifypasswordRes>> ModifypasswordReqPost(String token, ModifypasswordReq modifypasswordReq) {
        // The reply type is mdifypasswordRes.
        return  NetWorkManager.getRequest().modifypassword(token,modifypasswordReq);
    }

    @Override
    public Observable<Response<String>> ForgetReqPost(ForgetPwdReq forgetPwdReq) {
        // Needs no token, only the ForgetPwdReq body, and forwards to ForgetReq.
        return  NetWorkManager.getRequest().ForgetReq(forgetPwdReq);
    }

    /**
     * Sends the parts as a list; the multipart body gives its own content type (with its
     * boundary), so type is not sent. The uploadfile2, uploadvod and headimg methods below take
     * one prebuilt MultipartBody instead.
     */
    @Override
    public Observable<Response<Object>> uploadfile(String token, String type, List<MultipartBody.Part> imageFiles) {
        return NetWorkManager.getRequest().uploadfile(token, imageFiles);
    }
    @Override
    public Observable<Response<HeadImgRes>> uploadfile2(String token, MultipartBody file) {
        return NetWorkManager.getRequest().uploadfile2(token, file);
    }
    @Override
    public Observable<Response<HeadImgRes>> uploadvod(String token, MultipartBody file) {
        return NetWorkManager.getRequest().uploadvod(token, file);
    }
    @Override
    public Observable<Response<HeadImgRes>> headimg(String token,MultipartBody file) {
        return NetWorkManager.getRequest().headimg(token,file);
    }

    @Override
    public Observable<Response<String>> Uploadfile(UploadfilePwdReq uploadfilePwdReq) {
        return  NetWorkManager.getRequest().Uploadfile(uploadfilePwdReq);
    }

    @Override
    public Observable<Response<CheckversionRes>> checkversion() {
        return  NetWorkManager.getRequest().checkversion(); }
}
