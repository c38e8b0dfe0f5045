/*
 * Declares the app's HTTP API as a Retrofit service whose methods each return an RxJava
 * Observable, most of them wrapping the decoded payload in the shared Response type. Relative
 * paths resolve against the Retrofit base URL, while the WeChat and QQ methods use absolute URLs,
 * so those calls go to the public OAuth services and are decoded directly without the Response
 * wrapper. The signed-in calls take the token as the Authorization header, and many of them share
 * the "/data/" and "/login/" paths, so the server can only tell them apart by the request body
 * types.
 */
package com.company.chaozhiyang.http.request

import com.company.chaozhiyang.http.bean.AddsubscribeReq
import com.company.chaozhiyang.http.bean.AttentionRes
import com.company.chaozhiyang.http.bean.BindQQReq
import com.company.chaozhiyang.http.bean.BindwechatReq
import com.company.chaozhiyang.http.bean.CheckversionRes
import com.company.chaozhiyang.http.bean.ContributeReq
import com.company.chaozhiyang.http.bean.DeleteCollectionReq
import com.company.chaozhiyang.http.bean.DeleteUserReq
import com.company.chaozhiyang.http.bean.DelmsgReq
import com.company.chaozhiyang.http.bean.ExitReq
import com.company.chaozhiyang.http.bean.FasNewsRes
import com.company.chaozhiyang.http.bean.FeedbackReq
import com.company.chaozhiyang.http.bean.FingertipRes
import com.company.chaozhiyang.http.bean.ForgetPwdReq
import com.company.chaozhiyang.http.bean.GuessReq
import com.company.chaozhiyang.http.bean.HeadImgRes
import com.company.chaozhiyang.http.bean.HeatPoiRes
import com.company.chaozhiyang.http.bean.HomeCatalogRes
import com.company.chaozhiyang.http.bean.HomeListTopAdv
import com.company.chaozhiyang.http.bean.ListRes
import com.company.chaozhiyang.http.bean.ListTopRes
import com.company.chaozhiyang.http.bean.LiveTopRes
import com.company.chaozhiyang.http.bean.LoginPwdReq
import com.company.chaozhiyang.http.bean.LoginQqReq
import com.company.chaozhiyang.http.bean.LoginQqRes
import com.company.chaozhiyang.http.bean.LoginRes
import com.company.chaozhiyang.http.bean.LoginWechatReq
import com.company.chaozhiyang.http.bean.LoginWxRes
import com.company.chaozhiyang.http.bean.MidAdvRes
import com.company.chaozhiyang.http.bean.ModifypasswordReq
import com.company.chaozhiyang.http.bean.MyfavReq
import com.company.chaozhiyang.http.bean.MyfavResList
import com.company.chaozhiyang.http.bean.MymsgReq
import com.company.chaozhiyang.http.bean.MymsgResList
import com.company.chaozhiyang.http.bean.MysubResList
import com.company.chaozhiyang.http.bean.MysubscribeReq
import com.company.chaozhiyang.http.bean.NamerestReq
import com.company.chaozhiyang.http.bean.PilotRes
import com.company.chaozhiyang.http.bean.QQProfileRes
import com.company.chaozhiyang.http.bean.QQProfileUserInfoRes
import com.company.chaozhiyang.http.bean.QuickRes
import com.company.chaozhiyang.http.bean.RegistReq
import com.company.chaozhiyang.http.bean.SaveCatalogReq
import com.company.chaozhiyang.http.bean.SearchRes
import com.company.chaozhiyang.http.bean.ShortVodListRes
import com.company.chaozhiyang.http.bean.SpecialRes
import com.company.chaozhiyang.http.bean.StyleRes
import com.company.chaozhiyang.http.bean.TvlivelistRes
import com.company.chaozhiyang.http.bean.UploadfilePwdReq
import com.company.chaozhiyang.http.bean.VerifyReq
import com.company.chaozhiyang.http.bean.WelComeRes
import com.company.chaozhiyang.http.bean.WxAccessTokenRes
import com.company.chaozhiyang.http.bean.guessListRes
import com.company.chaozhiyang.http.bean.liveListRes
import com.company.chaozhiyang.http.bean.mdifypasswordRes
import com.company.chaozhiyang.http.bean.newListRes
import com.company.chaozhiyang.http.bean.officehallRes
import com.company.chaozhiyang.http.bean.tollhallRes
import com.company.chaozhiyang.http.bean.tvListRes
import com.company.chaozhiyang.http.bean.vodListRes
import com.company.chaozhiyang.http.bean.vodmoreListRes
import com.company.chaozhiyang.http.response.Response
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface Request{
    //HOME
    //注册APP后返回启动广告页信息
    @GET("/app/json/openadv.json")
    fun welcomeAdv(): Observable<Response<WelComeRes>>?

    //导航目录
    @GET("/app/json/catalog.json")
    fun catalog(): Observable<Response<HomeCatalogRes>>?

    //商机信息和模块广告
    @GET("/app/advert/listtop.php")
    fun homeList(): Observable<Response<Any>>?

    //广告
    @GET("/app/advert/listtop.php")
    fun listTopAdv(): Observable<Response<HomeListTopAdv>>?

    //关注
    @GET("/app/home/list1.php")
    fun HomeAttention(): Observable<Response<AttentionRes>>?

    //商机
    @GET("/app/home/list2.php")
    fun quick(): Observable<Response<QuickRes>>?

    //热点
    @GET("/app/home/list3.php")
    fun heatPoi(): Observable<Response<HeatPoiRes>>?

    //飞行员
    @GET("/app/home/list4.php")
    fun pilot(): Observable<Response<PilotRes>>?

    //特安
    @GET("/app/home/list5.php")
    fun special(): Observable<Response<SpecialRes>>?

    //指尖
    @GET("/app/home/list6.php")
    fun fingertip(): Observable<Response<FingertipRes>>?

    //部分页面底部广告（涉及新闻列表页面）
    @GET("/app/advert/midadv.php")
    fun midAdv(): Observable<Response<MidAdvRes>>?

    //电视
    @GET("/app/json/tvindex.json")
    fun tvindex(): Observable<Response<tvListRes>>?

    //风格
    @GET("/app/json/style.json")
    fun style(): Observable<Response<StyleRes>>?

    //电台
    @GET("/app/json/radioindex.json")
    fun radioList(): Observable<Response<tvListRes>>?

    //频道
    @GET("/app/json/channelindex.json")
    fun channeindex(): Observable<Response<tvListRes>>?

    //问政
    @GET("/app/json/officehall.json")
    fun officehall(): Observable<Response<officehallRes>>?

    //热线
    @GET("/app/json/tollhall.json")
    fun tollhall(): Observable<Response<tollhallRes>>?

    //官媒号接口
    //新闻
    @GET("/app/publisher/newslist.php")
    fun newsListNoLogin(@Query("page") page :Int, @Query("limit") size: Int): Observable<Response<newListRes>>?

    //发表文章的发布者列表（未登录状态）
    @GET("/app/publisher/publist.php")
    fun pubListNoLogin(@Query("limit") size: Int): Observable<Response<guessListRes>>?
    //指定发布者的新闻列表（未登录状态）
    @GET("/app/news/publisher.php")
    fun newspublisherListNoLogin(@Query("publisher") publisher: String,@Query("page") page :Int, @Query("limit") size: Int): Observable<Response<newListRes>>?
    //直播
    @GET("/app/vod/live.php")
    fun liveList(
        @Query("page") page: Int, @Query("limit") size: Int
    ): Observable<Response<liveListRes>>?

    //请求网络检查更新
    @GET("/app/json/checkversion_android.json")
    fun checkversion(): Observable<Response<CheckversionRes>>?

    //直播头部置顶
    @GET("/app/vod/livetop.php")
    fun livetop(): Observable<Response<LiveTopRes>>?

    //点播
    @GET("/app/vod/vod.php")
    fun shortVodList(  @Query("page") page: Int, @Query("limit") size: Int): Observable<Response<ShortVodListRes>>?

    //电视录像列表
    @GET("/app/vod/tvlist.php")
    fun tvlist(@Query("ctype" )    ctype:String, @Query("page")      page:Int ,@Query("limit")      size:Int    ,  @Query("startdate")      startdate:String,  @Query("enddate")      enddate :String): Observable<Response<TvlivelistRes>>?
    //点播列表
    @GET("/app/vod/list.php?page=1&limit=4&startdate=1660316400000&enddate=1701852465000")
    fun vodList(
    ): Observable<Response<vodListRes>>?

    //快讯
    @GET("/app/home/fastnews.php")
    fun fastNews(
    ): Observable<Response<FasNewsRes>>?

    //电视录像，广播录像更多列表页
    @GET("/app/vod/morelist.php")
    fun morevodList(
        @Query("page") page: Int, @Query("limit") size: Int
    ): Observable<Response<vodmoreListRes>>?

    //新闻列表
    @GET("/app/news/list.php")
    fun list(
        @Query("ctype") ctype: String, @Query("page") page: Int, @Query("limit") size: Int
    ): Observable<Response<ListRes>>?

    //新闻列表置顶
    @GET("/app/news/listtop.php")
    fun listtop(
        @Query("ctype") ctype: String
    ): Observable<Response<ListTopRes>>?

    //新闻搜索
    @GET("/app/news/search.php")
    fun search(
        @Query("keyword") keyword: String, @Query("page") page: Int,
        @Query("limit") size: Int
    ): Observable<Response<SearchRes>>?

    //新闻列表（登录状态）
    @POST("/data/")
    fun newsList(@Header("Authorization") token: String, @Body from: MyfavReq): Observable<Response<newListRes>>?

    //修改密码
    @POST("/data/")
    fun modifypassword(@Header("Authorization") token: String, @Body from: ModifypasswordReq): Observable<Response<mdifypasswordRes>>?



    //上传投稿文件（多文件）
    @Multipart
    @POST("/app/contribute/uploadfile.php")
    fun uploadfile(
        @Header("Authorization") token: String, @Part imageFiles: List<MultipartBody.Part>): Observable<Response<Any>>?

    //上传投稿文件
    @POST("/app/contribute/uploadfile.php")
    fun uploadfile2(
        @Header("Authorization") token: String, @Body file: MultipartBody
    ):Observable<Response<HeadImgRes>>?

    //上传投稿视频
    @POST("/app/contribute/uploadvod.php")
    fun uploadvod(
        @Header("Authorization") token: String, @Body file: MultipartBody
    ):Observable<Response<HeadImgRes>>?

    @POST("/app/contribute/uploadfile.php")
    fun Uploadfile(@Body from: UploadfilePwdReq): Observable<Response<String>>?
    //投稿
    @POST("/data/")
    fun Contribute(@Header("Authorization") token: String, @Body from: ContributeReq): Observable<Response<Any>>?

    //我的收藏
    @POST("/data/")
    fun myfav(@Header("Authorization") token: String, @Body from: MyfavReq): Observable<Response<MyfavResList>>?

    //我关注的——登陆状态
    @POST("/data/")
    fun guessList(@Header("Authorization") token: String, @Body from: GuessReq): Observable<Response<guessListRes>>?

    //我的订阅
    @POST("/data/")
    fun myfavSub(@Header("Authorization") token: String, @Body from: MysubscribeReq): Observable<Response<MysubResList>>?

    //订阅
    @POST("/data/")
    fun addsubscribe(@Header("Authorization") token: String, @Body from: AddsubscribeReq): Observable<Response<String>>?

    @POST("/data/")
    fun namerestReq(@Header("Authorization") token: String, @Body from: NamerestReq): Observable<Response<String>>?






    //修改头像
    @POST("/app/headimg.php")
    fun headimg(
        @Header("Authorization") token: String, @Body file: MultipartBody
    ):Observable<Response<HeadImgRes>>?

    //注册
    @POST("/login/")
    fun register(@Body from: RegistReq): Observable<Response<LoginRes>>?

    //微信登录
    @POST("/login/")
    fun loginWechat(@Body from: LoginWechatReq): Observable<Response<LoginWxRes>>?

    //QQ登录
    @POST("/login/")
    fun loginQq(@Body from: LoginQqReq): Observable<Response<LoginQqRes>>?

    //获取微信登录AccessToken
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    fun getWXAccessToken(
        @Query("appid") appid: String?,
        @Query("secret") secret: String?,
        @Query("code") code: String?,
        @Query("grant_type") grant_type: String?
    ): Observable<WxAccessTokenRes?>?

    //获取微信登录access_token对应的用户信息
    @GET("https://api.weixin.qq.com/sns/userinfo")
    fun getWXProfile(
        @Query("access_token") accessToken: String?,
        @Query("openid") openId: String?
    ): Observable<WXProfile?>?

    //获取QQAccessToken对应的OpenId
    @GET("https://graph.qq.com/oauth2.0/me")
    fun getQQProfile(
        @Query("fmt") format: String?,
        @Query("access_token") accessToken: String?
    ): Observable<QQProfileRes?>?

    //获取QQOpenId对应的用户信息
    @GET("https://graph.qq.com/user/get_user_info")
    fun getQQUserInfo(
        @Query("oauth_consumer_key") oauth_consumer_key: String?,
        @Query("openid") openid: String?,
        @Query("access_token") accessToken: String?
    ): Observable<QQProfileUserInfoRes?>?

    //密码登录
    @POST("/login/")
    fun loginPwd(@Body from: LoginPwdReq): Observable<Response<LoginRes>>?

    //验证码
    @POST("/login/")
    fun verify(@Body from: VerifyReq): Observable<Response<String>>?

    //绑定手机
    @POST("/data/")
    fun bindmobile(@Header("Authorization") token: String, @Body from: RegistReq): Observable<Response<LoginRes>>?

    //绑定QQ
    @POST("/data/")
    fun BindQQ(@Header("Authorization") token: String, @Body from: BindQQReq): Observable<Response<Any>>?

    //绑定微信
    @POST("/data/")
    fun Bindwechat(@Header("Authorization") token: String, @Body from: BindwechatReq): Observable<Response<Any>>?

    //注销登录接口
    @POST("/login/")
    fun exit(@Body from: ExitReq): Observable<Response<String>>?

    //保存导航目录
    @POST("/data/")
    fun saveCatalog(@Header("Authorization") token: String, @Body from: SaveCatalogReq): Observable<Response<Any>>?

    //删除我的收藏接口
    @POST("/data/")
    fun deleteCollect(@Header("Authorization") token: String, @Body from: DeleteCollectionReq): Observable<Response<Any>>?

    //意见反馈接口
    @POST("/data/")
    fun Feedback(@Header("Authorization") token: String, @Body from: FeedbackReq): Observable<Response<Any>>?

    //删除账号接口
    @POST("/data/")
    fun deleteuser(@Header("Authorization") token: String, @Body from: DeleteUserReq): Observable<Response<String>>?

    //忘记密码接口
    @POST("/login/")
    fun ForgetReq(@Body from: ForgetPwdReq): Observable<Response<String>>?

    //读取最新消息接口
    @POST("/data/")
    fun mymsg(@Header("Authorization") token: String, @Body from: MymsgReq): Observable<Response<MymsgResList>>?

    //删除消息接口
    @POST("/data/")
    fun delmsg(@Header("Authorization") token: String, @Body from: DelmsgReq): Observable<Response<MymsgResList>>?

}
