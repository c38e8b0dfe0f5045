/*
 * Declares, as nested interfaces only, the contract for the app's account, login and content
 * requests. A Model exposes each server call as an RxJava Observable, and a View receives either a
 * result object or a Throwable. A one-method Persenter contract takes a String. There is no code
 * or state here. Implementations decide the threading, how tokens are obtained, and how results
 * are unwrapped before they reach the View, so changing a signature here breaks every implementer
 * and caller at compile time.
 */
package com.company.chaozhiyang.http.block;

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
 * Only groups the three contracts and holds nothing. Nested interfaces are implicitly static, so
 * they are referenced as LoginBlock.View, LoginBlock.Persenter and LoginBlock.Model. Each can be
 * implemented on its own, without the others. Adding a method to any of them forces every
 * implementer of that interface to add it too, unless it is given a default body.
 */
public class LoginBlock {

    /**
     * One success callback serves every kind of request, so its payload is typed Object. The
     * implementer has to check or cast it to the concrete type of whichever Model call produced
     * it, and the signature gives no way to tell which request that was. Failures arrive as a raw
     * Throwable. CustomException.handleException maps such a Throwable to an ApiException carrying
     * a parse, network or unknown code and the original message, which a failure handler can show
     * or branch on.
     */
    public interface View {

        /**
         * 获取数据失败
         */
        void getDataFail(Throwable t);

        /**
         * 获取数据成功
         */
        void getDataSuccess(Object data);
    }


    /**
     * Has a single method and holds no state. The contract says nothing about the format of the
     * argument or about which thread a call may come from.
     */
    public interface Persenter {
        /**
         * Returns nothing, so any outcome has to reach the caller through some other channel, such
         * as a View callback, rather than through this method.
         */
        void userAdIndex(String str);
    }

    /**
     * Every call returns an Observable. The first four, the QQ and WeChat profile and token
     * lookups, emit their type directly; all the others emit a Response wrapping the payload, so
     * unwrapping and error checks differ between the two groups. When a method takes a token, it
     * is always the first parameter. Paged calls take a page and a page size, except
     * pubListNoLogin, which takes one limit. Uploadfile and uploadfile differ only in case and
     * take different arguments. uploadfile takes form-data parts like those built by
     * compressImageForMultipartAsObservable.
     */
    public interface Model {

        //获取qq用户信息
        Observable<QQProfileUserInfoRes> getQQUserInfo(String openId, String accessToken);

        //获取weixin信息
        Observable<WXProfile> getWXProfile(String access_token, String openid);

        //获取qq信息
        Observable<QQProfileRes> getQQProfile(String format, String accessToken);

        //获取access_token
        Observable<WxAccessTokenRes> getWXAccessToken(String code);

        /** 首页-栏目 */
        Observable<Response<HomeCatalogRes>> catalog();

         /** 首页-顶部广告 */
         Observable<Response<HomeListTopAdv>> listTopAdv();

         /** 首页-中部广告 */
         Observable<Response<MidAdvRes>> midAdv();

        /** 注册 */
        Observable<Response<LoginRes>> register(RegistReq registReq);

        /** 绑定手机号 */
        Observable<Response<LoginRes>> bindmobile(String token, RegistReq registReq);

        /** 欢迎页广告 */
        Observable<Response<WelComeRes>> welcomeAdv();

        /** 修改昵称 */
        Observable<Response<String>> NamerestReqPost(String token, NamerestReq namerestReq);

         /** 上传服务器完成通知 */
         Observable<Response<String>> Uploadfile(UploadfilePwdReq uploadfilePwdReq);

         /** 删除用户 */
         Observable<Response<String>> DeleteUserReqPost(String token, DeleteUserReq deleteUserReq);

         /** 验证码 */
         Observable<Response<String>> verify(VerifyReq verifyReq);

         /** 我的-收藏 */
         Observable<Response<MyfavResList>> myfavPost(String token, MyfavReq myfavReq);

         /** 我的-订阅 */
         Observable<Response<MysubResList>> myfavSub(String token, MysubscribeReq myfavSubReq);

         /** 我的-消息 */
         Observable<Response<MymsgResList>> mymsgPost(String token, MymsgReq mymsgReq);

         /** 我的-消息删除 */
         Observable<Response<MymsgResList>> DelmsgPost(String token, DelmsgReq delmsgReq);

         /** 意见反馈 */
         Observable<Response<Object>> Feedback(String token, FeedbackReq feedbackReq);

         /** 修改密码 */
         Observable<Response<mdifypasswordRes>> ModifypasswordReqPost(String token, ModifypasswordReq modifypasswordReq);

         /** 忘记密码 */
         Observable<Response<String>> ForgetReqPost(ForgetPwdReq forgetPwdReq);

        /** 首页-列表 */
        Observable<Response<ListRes>> list(String ctype, int page, int pagesize);

        /** 首页-关注 */
        Observable<Response<AttentionRes>> HomeAttention();

        /** 首页-顶部轮播 */
        Observable<Response<ListTopRes>> listtop(String ctype);

        /**
         * 搜索
         */
        Observable<Response<SearchRes>> search(String keywords, int page, int pagesize);

        /**
         * 专题
         */
        Observable<Response<SpecialRes>> special();

        /**
         * 个人中心-头像上传
         **/
        Observable<Response<HeadImgRes>> headimg(String token, MultipartBody file);

        /**
         * 个人中心-文件上传
         **/
        Observable<Response<HeadImgRes>> uploadfile2(String token, MultipartBody file);

        /**
         * 个人中心-视频上传
         **/
        Observable<Response<HeadImgRes>> uploadvod(String token, MultipartBody file);

        /**
         * 首页列表
         **/
        Observable<Response<Object>> homeList();

        /**
         * 添加订阅
         **/
        Observable<Response<String>> addsubscribe(String token, AddsubscribeReq addsubscribeReq);

        /**
         * 取消收藏
         **/
        Observable<Response<Object>> deleteCollect(String token, DeleteCollectionReq deleteCollectReq);

        /**
         * 视频列表
         **/
        Observable<Response<vodListRes>> vodList();

        /**
         * 短视频列表
         **/
        Observable<Response<ShortVodListRes>> shortVodList(int page, int shortvodpagesize);

        /**
         * 更多视频
         **/
        Observable<Response<vodmoreListRes>> morevodList(int page, int pagesize);

        /**
         * 首页直播
         **/
        Observable<Response<liveListRes>> liveList(int page, int pagesize);

        /**
         * 广播列表
         **/
        Observable<Response<tvListRes>> radiolist();

        /**
         * 直播-电视直播列表
         **/
        Observable<Response<TvlivelistRes>> tvlist(String ctype, int page, int pagesize, String startdate, String enddate);

        /**
         * 直播-电视
         **/
        Observable<Response<tvListRes>> tvindex();

        /**
         * 直播-频道
         **/
        Observable<Response<tvListRes>> channeindex();

        /**
         * 简要
         **/
        Observable<Response<QuickRes>> quick();

        /**
         * 速览新闻
         **/
        Observable<Response<FasNewsRes>> fastNews();

        /**
         * 风格
         **/
        Observable<Response<StyleRes>> style();

        /**
         * 直播-顶部
         **/
        Observable<Response<LiveTopRes>> livetop();


        /**
         * 猜你喜欢
         **/
        Observable<Response<guessListRes>> guessList(String token, GuessReq guessReq);

        /**
         * 热点位置
         **/
        Observable<Response<HeatPoiRes>> heatPoi();

        /**
         * 指尖
         **/
        Observable<Response<FingertipRes>> fingertip();

        /**
         * 导航页
         **/
        Observable<Response<PilotRes>> pilot();

        /**
         * 投稿服务
         **/
        Observable<Response<Object>> Contribute(String token, ContributeReq contributeReq);

        /**
         * 办公大厅
         **/
        Observable<Response<officehallRes>> officehall();

        /**
         * 便民收费
         **/
        Observable<Response<tollhallRes>> tollhall();

        /**
         * 新闻列表
         **/
        Observable<Response<newListRes>> newList(String token, MyfavReq myfavReq);

        /**
         * 发布者新闻列表（无需登陆）
         **/
        Observable<Response<newListRes>> newspublisherListNoLogin(String publisher, int page, int pagesize);

        /**
         * 请求新闻列表（无需登陆）
         **/
        Observable<Response<newListRes>> newsListNoLogin(int page, int pagesize);

        /**
         * 请求局办订阅列表（无需登陆）
         **/
        Observable<Response<guessListRes>> pubListNoLogin(int limit);

        /**
         * 检查版本更新
         **/
        Observable<Response<CheckversionRes>> checkversion();

        /**
         * 绑定QQ
         **/
        Observable<Response<Object>> BindQQ(String token, BindQQReq bindQQReq);

        /**
         * QQ登录
         **/
        Observable<Response<LoginQqRes>> loginQq(LoginQqReq loginQqReq);

        /**
         * 密码登录
         **/
        Observable<Response<LoginRes>> loginPwd(LoginPwdReq loginPwdReq);

        /**
         * 绑定微信
         **/
        Observable<Response<Object>> Bindwechat(String token, BindwechatReq bindwechatReq);

        /**
         * 微信登录
         **/
        Observable<Response<LoginWxRes>> loginWechat(LoginWechatReq loginWechatReq);

        /** 退出登录 */
        Observable<Response<String>> exitPost(ExitReq exitReq);

        /** 保存栏目 */
        Observable<Response<Object>> saveCatalog(String token, SaveCatalogReq saveCatalogReq);

        /** 群众投稿图片上传,多图片 */
        Observable<Response<Object>> uploadfile(String token, String foldname, List<MultipartBody.Part> parts);


    }
}
