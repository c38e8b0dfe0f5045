/*
 * Turns each screen request into one network call on the Model and hands the outcome to a
 * LoginBlock.View through getDataSuccess or getDataFail. Each request method takes an observable
 * from the model and, except for the four WeChat and QQ calls, passes it through
 * ResponseTransformer.handleResult. It then applies the provider's schedulers, subscribes, and
 * stores the subscription in one CompositeDisposable that despose ends in a single step. Paged
 * lists share one page counter: a refresh sets it to 1, a load-more advances it, and a failed
 * load-more steps it back. Image uploads run from Uris through ImageCompressHelper into multipart
 * bodies built by the helpers at the end of the class.
 */
package com.company.chaozhiyang.http.block;

import android.content.Context;
import android.net.Uri;

import com.company.chaozhiyang.http.ImageCompressHelper;
import com.company.chaozhiyang.http.bean.AddsubscribeReq;
import com.company.chaozhiyang.http.bean.BindQQReq;
import com.company.chaozhiyang.http.bean.BindwechatReq;
import com.company.chaozhiyang.http.bean.ContributeReq;
import com.company.chaozhiyang.http.bean.DeleteCollectionReq;
import com.company.chaozhiyang.http.bean.DeleteUserReq;
import com.company.chaozhiyang.http.bean.DelmsgReq;
import com.company.chaozhiyang.http.bean.ExitReq;
import com.company.chaozhiyang.http.bean.FeedbackReq;
import com.company.chaozhiyang.http.bean.ForgetPwdReq;
import com.company.chaozhiyang.http.bean.GuessReq;
import com.company.chaozhiyang.http.bean.LoginPwdReq;
import com.company.chaozhiyang.http.bean.LoginQqReq;
import com.company.chaozhiyang.http.bean.LoginWechatReq;
import com.company.chaozhiyang.http.bean.ModifypasswordReq;
import com.company.chaozhiyang.http.bean.MyfavReq;
import com.company.chaozhiyang.http.bean.MymsgReq;
import com.company.chaozhiyang.http.bean.MysubscribeReq;
import com.company.chaozhiyang.http.bean.NamerestReq;
import com.company.chaozhiyang.http.bean.OnlyStringRes;
import com.company.chaozhiyang.http.bean.QQProfileRes;
import com.company.chaozhiyang.http.bean.RegistReq;
import com.company.chaozhiyang.http.bean.SaveCatalogReq;
import com.company.chaozhiyang.http.bean.TencentObject;
import com.company.chaozhiyang.http.bean.UploadfilePwdReq;
import com.company.chaozhiyang.http.bean.VerifyReq;
import com.company.chaozhiyang.http.response.ResponseTransformer;
import com.company.chaozhiyang.http.schedulers.BaseSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every result, whatever the request, reaches the view through the same two callbacks. A few calls
 * wrap their result in an OnlyStringRes with a tag string, and the rest pass the data as the model
 * emits it. All methods read and write the shared fields without synchronisation.
 */
public class Presenter {
    private Model model;
    private LoginBlock.View view;
    /**
     * Created once in the constructor and never replaced, so after despose it stays disposed.
     * RxJava then disposes any subscription added to it at once.
     */
    private CompositeDisposable mDisposable;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * One counter for all seven paged list methods (morevodList, liveList, shortVodList,
     * newspublisherListNoLogin, tvlist, search and list). A refresh in any one of them resets
     * paging for the others.
     */
    private int page = 1;


    /**
     * No argument is checked. A null model or scheduler provider shows up only as a
     * NullPointerException on the first request call.
     */
    public Presenter(Model model, LoginBlock.View view, BaseSchedulerProvider schedulerProvider) {
        this.model = model;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
        mDisposable = new CompositeDisposable();
    }

    /**
     * Cancels every subscription the request methods have added so far. Because the composite is
     * never recreated, a Presenter cannot be reused after this: later requests are disposed as
     * soon as they are added.
     */
    public void despose() {
        mDisposable.dispose();
    }


    /**
     * The result is wrapped with the tag "login" rather than passed as is, so it reaches the view
     * as an OnlyStringRes.
     */
    public void verify(VerifyReq verifyReq) {
        Disposable disposable = model.verify(verifyReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    // The wrapping happens on whatever thread the provider's schedulers deliver
                    // on, after handleResult has run.
                    view.getDataSuccess(new OnlyStringRes("login", data));
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Takes no arguments. The model's catalog observable goes through the standard chain of
     * handleResult, then schedulers, then subscribe, then add.
     */
    public void catalog() {
        Disposable disposable = model.catalog()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * The token and request are handed to the model unchanged; neither is checked here.
     */
    public void saveCatalog(String token, SaveCatalogReq req) {
        Disposable disposable = model.saveCatalog(token,req)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Same chain as catalog; only the model call differs.
     */
    public void listTopAdv() {
        Disposable disposable = model.listTopAdv()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Same chain, built on model.HomeAttention with no arguments.
     */
    public void HomeAttention() {
        Disposable disposable = model.HomeAttention()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Same chain, built on model.quick with no arguments.
     */
    public void quick() {
        Disposable disposable = model.quick()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Same chain, built on model.fastNews with no arguments.
     */
    public void fastNews() {
        Disposable disposable = model.fastNews()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Same chain, built on model.vodList. This method has no paging; the paged variant is
     * morevodList.
     */
    public void vodList() {
        Disposable disposable = model.vodList()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Same chain, built on model.tvindex with no arguments.
     */
    public void tvindex() {
        Disposable disposable = model.tvindex()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Same chain, built on model.channeindex with no arguments.
     */
    public void channeindex() {
        Disposable disposable = model.channeindex()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * The page size is fixed at 10. For example, a refresh sends page 1, and two load-mores then
     * send pages 2 and 3. If page 3 fails, the counter returns to 2, and the next load-more sends
     * page 3 again.
     */
    public void morevodList(boolean isLoadMore) {
        if (!isLoadMore) {//刷新
            page = 1;
        } else {//加载更多
            page++;
        }
        // The counter is advanced before the request is sent; a failed load-more takes it back,
        // so the next load-more asks for that page again.
        Disposable disposable = model.morevodList(page, 10)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    // Only a load-more is rolled back. A failed refresh leaves page at 1, which is
                    // where the next refresh or load-more starts from anyway.
                    if (isLoadMore) {
                        page--;
                    }
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Uses the same counter scheme as morevodList, and the same shared field. A refresh here
     * therefore also makes the next morevodList load-more ask for page 2.
     */
    public void liveList(boolean isLoadMore) {
        if (!isLoadMore) {//刷新
            page = 1;
        } else {//加载更多
            page++;
        }
        Disposable disposable = model.liveList(page, 10)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    // Steps the shared counter back so the failed page is requested again on the
                    // next load-more.
                    if (isLoadMore) {
                        page--;
                    }
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Same paging as liveList, with a page size of 10, built on model.shortVodList.
     */
    public void shortVodList(boolean isLoadMore) {
        if (!isLoadMore) {//刷新
            page = 1;
        } else {//加载更多
            page++;
        }
        Disposable disposable = model.shortVodList(page, 10)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    if (isLoadMore) {
                        page--;
                    }
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * The token and GuessReq are passed through as is; paging, if any, is carried inside the
     * request object rather than in the shared counter.
     */
    public void guessList(String token, GuessReq req) {
        Disposable disposable = model.guessList(token,req)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Calls model.addsubscribe; the capitalised method name is only this class's entry point.
     */
    public void AddsubscribeR(String token, AddsubscribeReq addsubscribeReq) {
        Disposable disposable = model.addsubscribe(token,addsubscribeReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Sends a MyfavReq to model.newList together with the token. Paging is left to the request
     * object.
     */
    public void newList(String token, MyfavReq req) {
        Disposable disposable = model.newList(token, req)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }



    /**
     * The page is passed to the model unchanged together with limit; the shared page counter is
     * not used.
     */
    public void newsListNoLogin(int page,int limit) {
        // Nothing is rolled back on failure, because the caller owns the page value and no field
        // changes here.
        Disposable disposable = model.newsListNoLogin(page,limit)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }



    /**
     * Uses the shared counter and a page size of 10 together with the publisher string. Switching
     * publisher without a refresh keeps counting from the previous publisher's page.
     */
    public void newspublisherListNoLogin(String publisher, boolean isLoadMore ) {

        if (!isLoadMore) {//刷新
            page = 1;
        } else {//加载更多
            page++;
        }

        Disposable disposable = model.newspublisherListNoLogin(publisher,page,10)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    // A failed load-more rolls back exactly as in the other paged lists.
                    if (isLoadMore) {
                        page--;
                    }
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }




    /**
     * The ctype, startdate and enddate strings are passed to the model unchanged, and no date
     * format is checked here. Paging uses the shared counter with a page size of 10.
     */
    public void tvlist(String ctype, boolean isLoadMore,String startdate,String enddate ) {
        if (!isLoadMore) {//刷新
            page = 1;
        } else {//加载更多
            page++;
        }
        Disposable disposable = model.tvlist(ctype,page,10,startdate,enddate)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    if (isLoadMore) {
                        page--;
                    }
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }




    /**
     * Only a limit is sent; this list is not paged and does not touch the counter.
     */
    public void pubListNoLogin(int limit) {
        Disposable disposable = model.pubListNoLogin(limit)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }





    /**
     * Calls model.radiolist, whose name differs only in case from this method.
     */
    public void radioList() {
        Disposable disposable = model.radiolist()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }





    /**
     * Same chain, built on model.homeList with no arguments.
     */
    public void homeList() {
        Disposable disposable = model.homeList()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }




    /**
     * Same chain, built on model.heatPoi with no arguments.
     */
    public void heatPoi() {

        Disposable disposable = model.heatPoi()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Same chain, built on model.pilot with no arguments.
     */
    public void pilot() {

        Disposable disposable = model.pilot()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Same chain, built on model.special with no arguments.
     */
    public void special() {

        Disposable disposable = model.special()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Same chain, built on model.fingertip with no arguments.
     */
    public void fingertip() {
        Disposable disposable = model.fingertip()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * The keyword is sent as given, so an empty or untrimmed keyword still goes to the model.
     * Paging uses the shared counter with a page size of 10.
     */
    public void search(String keyword, boolean isLoadMore) {
        if (!isLoadMore) {//刷新
            page = 1;
        } else {//加载更多
            page++;
        }
        Disposable disposable = model.search(keyword, page, 10)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(beans -> {
                    view.getDataSuccess(beans);
                }, throwable -> {
                    // The rollback keeps the counter on the last page that loaded, so that page
                    // plus one is retried.
                    if (isLoadMore) {
                        page--;
                    }
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * A category list paged through the shared counter, 10 items per page, with ctype passed
     * through unchanged.
     */
    public void list(String ctype, boolean isLoadMore) {
        if (!isLoadMore) {//刷新
            page = 1;
        } else {//加载更多
            page++;
        }
        Disposable disposable = model.list(ctype, page, 10)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(beans -> {
                    view.getDataSuccess(beans);
                }, throwable -> {
                    if (isLoadMore) {
                        page--;
                    }
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Same chain, built on model.welcomeAdv with no arguments.
     */
    public void welcomeAdv() {
        Disposable disposable = model.welcomeAdv()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Same chain, built on model.midAdv with no arguments.
     */
    public void midAdv() {
        Disposable disposable = model.midAdv()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Same chain, built on model.style with no arguments.
     */
    public void style() {
        Disposable disposable = model.style()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * The type string is passed through to model.listtop unchanged.
     */
    public void listtop(String type) {
        Disposable disposable = model.listtop(type)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Unlike most methods, this skips ResponseTransformer.handleResult: only the schedulers are
     * applied, so the model's emission reaches getDataSuccess unchanged.
     */
    public void getWXAccessToken(String code) {
        Disposable disposable = model.getWXAccessToken(code)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Also skips handleResult; access_token and openid go to the model as given.
     */
    public void getWXProfile(String access_token, String openid) {
        Disposable disposable = model.getWXProfile(access_token, openid)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * The first argument is the fixed string "json", and the access token is read from
     * tencentObject on the calling thread. A null tencentObject throws there, before any request
     * is made. The result skips handleResult.
     */
    public void getQQProfile(TencentObject tencentObject) {
        Disposable disposable = model.getQQProfile("json", tencentObject.getAccess_token())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * The openid comes from qqProfileRes and the token from the separate argument, so the caller
     * must already hold a QQProfileRes. The result skips handleResult.
     */
    public void getQQUserInfo(QQProfileRes qqProfileRes, String accessToken) {
        Disposable disposable = model.getQQUserInfo(qqProfileRes.getOpenid(), accessToken)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Same chain, built on model.livetop with no arguments.
     */
    public void livetop() {
        Disposable disposable = model.livetop()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {

                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Calls model.register with the request as given. The result goes to the view unwrapped.
     */
    public void Regist(RegistReq registReq) {
        Disposable disposable = model.register(registReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Reuses the RegistReq type, here sent together with a token.
     */
    public void bindmobile(String token,RegistReq registReq) {
        Disposable disposable = model.bindmobile(token,registReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * The result is wrapped with the tag "Exit".
     */
    public void Exit(ExitReq exit) {
        Disposable disposable = model.exitPost(exit)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(new OnlyStringRes("Exit", data));
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Calls model.myfavPost with the token and request unchanged.
     */
    public void Myfav(String token, MyfavReq myfavReq) {
        Disposable disposable = model.myfavPost(token, myfavReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Calls model.mymsgPost with the token and request unchanged.
     */
    public void Mymsg(String token, MymsgReq mymsgReq) {
        Disposable disposable = model.mymsgPost(token, mymsgReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Calls model.DelmsgPost with the token and request unchanged.
     */
    public void Delmsg(String token, DelmsgReq delmsgReq) {
        Disposable disposable = model.DelmsgPost(token, delmsgReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Calls model.deleteCollect with the token and request unchanged.
     */
    public void deleteCollect(String token,DeleteCollectionReq deleteCollectReq){
        Disposable disposable = model.deleteCollect(token,deleteCollectReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Calls model.myfavSub, not a method named after subscriptions, with the token and request.
     */
    public void Mysubscribe(String token, MysubscribeReq mysubscribeReq) {
        Disposable disposable = model.myfavSub(token, mysubscribeReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Password login; the request is passed through and the result reaches the view unwrapped.
     */
    public void loginPwd(LoginPwdReq loginReq) {
        Disposable disposable = model.loginPwd(loginReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Calls model.Feedback with the token and request unchanged.
     */
    public void Feedback(String token,FeedbackReq feedbackReq) {
        Disposable disposable = model.Feedback(token,feedbackReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Calls model.Contribute with the token and request unchanged.
     */
    public void Contribute(String token,ContributeReq contributeReq) {
        Disposable disposable = model.Contribute(token,contributeReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Calls model.Bindwechat with the token and request unchanged.
     */
    public void Bindwechat(String token,BindwechatReq bindwechatReq) {
        Disposable disposable = model.Bindwechat(token,bindwechatReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Calls model.BindQQ with the token and request unchanged.
     */
    public void BindQQ(String token,BindQQReq bindQQReq) {
        Disposable disposable = model.BindQQ(token,bindQQReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Unlike the getWX calls above, this one goes through handleResult.
     */
    public void loginWechat(LoginWechatReq loginWechatReq) {
        Disposable disposable = model.loginWechat(loginWechatReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Also goes through handleResult, unlike getQQProfile and getQQUserInfo.
     */
    public void loginQq(LoginQqReq loginQqReq) {
        Disposable disposable = model.loginQq(loginQqReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * Calls model.DeleteUserReqPost; the result is wrapped with the tag "deleteuser".
     */
    public void deleteuser(String token, DeleteUserReq deleteUserReq) {
        Disposable disposable = model.DeleteUserReqPost(token, deleteUserReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(new OnlyStringRes("deleteuser", data));
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Calls model.NamerestReqPost; the result is wrapped with the tag "namerest".
     */
    public void namerest(String token, NamerestReq namerest) {
        Disposable disposable = model.NamerestReqPost(token, namerest)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(new OnlyStringRes("namerest", data));
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Calls model.ModifypasswordReqPost; the result is not wrapped.
     */
    public void mdifypassword(String token, ModifypasswordReq modifypasswordReq) {
        Disposable disposable = model.ModifypasswordReqPost(token, modifypasswordReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Takes no token, unlike the other account calls. It calls model.ForgetReqPost.
     */
    public void ForgetPwd(ForgetPwdReq forgetPwdReq) {
        Disposable disposable = model.ForgetReqPost(forgetPwdReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Same chain, built on model.officehall with no arguments.
     */
    public void officehall() {
        Disposable disposable = model.officehall()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }


    /**
     * Same chain, built on model.tollhall with no arguments.
     */
    public void tollhall() {
        Disposable disposable = model.tollhall()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }



    /**
     * Sends the UploadfilePwdReq object as it is; no multipart body is built here, unlike
     * uploadFile below.
     */
    public void Uploadfile(UploadfilePwdReq uploadfilePwdReq) {
        Disposable disposable = model.Uploadfile(uploadfilePwdReq)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }





    /**
     * Images are compressed first and uploaded only after compression finishes, through uploadFile
     * with the folder. A compression failure goes straight to getDataFail and nothing is uploaded.
     * The compression step is not tracked in mDisposable; after despose its failure reaches no view.
     */
    public void uploadFileUri(Context context,String token,String folder, List<Uri> uris) {
        ImageCompressHelper.compressImagesAsync(context, uris,
                new ImageCompressHelper.OnImageCompressListener() {
                    @Override
                    public void onFinish(List<File> files) {
                        // If compression yields an empty list, uploadFile returns at once and the
                        // view gets neither callback. After despose, the upload it starts is
                        // disposed as soon as it is added.
                        uploadFile(token,folder,files);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // nothing reaches a view that despose has let go
                        if (!mDisposable.isDisposed()) {
                            view.getDataFail(t);
                        }
                    }
                });

    }


    /**
     * Follows the uploadFileUri flow but ends in uploadfile2. That method sends one MultipartBody
     * of image/png parts and no folder. Its compression step is not tracked in mDisposable either.
     */
    public void uploadFileUri2(Context context,String token,String folder, List<Uri> uris) {
        ImageCompressHelper.compressImagesAsync(context, uris,
                new ImageCompressHelper.OnImageCompressListener() {
                    @Override
                    public void onFinish(List<File> files) {
                        // An empty file list makes uploadfile2 return without calling the view.
                        uploadfile2(token,files);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // nothing reaches a view that despose has let go
                        if (!mDisposable.isDisposed()) {
                            view.getDataFail(t);
                        }
                    }
                });

    }

    /**
     * Compresses the picked images and then hands them to headimg. Only compression failure is
     * reported here, and only while the presenter is not disposed.
     */
    public void headimgUri(Context context,String token, List<Uri> uris) {
        ImageCompressHelper.compressImagesAsync(context, uris,
                new ImageCompressHelper.OnImageCompressListener() {
                    @Override
                    public void onFinish(List<File> files) {
                        // Every compressed file is sent, not only the first, because headimg puts
                        // each file in the body.
                        headimg(token,files);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // nothing reaches a view that despose has let go
                        if (!mDisposable.isDisposed()) {
                            view.getDataFail(t);
                        }
                    }
                });

    }




    /**
     * 上传图片
     *
     * @param imageFiles 需要上传的图片文件列表
     */
    public void uploadFile(String token,String folder, List<File> imageFiles) {
        // This is the form field name for every part, so a server reads all the files under the
        // single name "file".
        String POST_MULTIPART_FORM_DATA_IMAGE_NAME = "file";
        // Null or empty input returns without any view callback, so a caller waiting for success
        // or failure hears nothing.
        if (imageFiles == null || imageFiles.isEmpty()) {
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : imageFiles) {
            //这里创建 参数requestBody
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Only file.getName() travels as the part's filename, so the local directory path is
            // not sent.
            MultipartBody.Part body = MultipartBody.Part.createFormData(POST_MULTIPART_FORM_DATA_IMAGE_NAME, file.getName(), requestFile);
            //最后放到上传参数里面，多个文件parts都使用file这个参数名
            parts.add(body);
        }

        // The folder is passed next to the list of parts, and the model decides how it is sent.
        Disposable disposable = model.uploadfile(token, folder,parts)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }






    /**
     * 将文件转化为多媒体请求实体
     *
     * @param files 图片文件
     * @return 请求实体
     */
    public static MultipartBody filesToMultipartBody(List<File> files) {
        // Every part is declared image/png whatever the file really is, and all are named "file".
        // OkHttp's build throws IllegalStateException for a body with no parts, which is why
        // headimg and uploadfile2 check for an empty list first.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }
        // Setting FORM makes the body multipart/form-data; OkHttp's builder otherwise defaults to
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);
        return builder.build();

    }


    public static MultipartBody filesvodBody(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody = RequestBody.create(MediaType.parse("video/*"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        builder.setType(MultipartBody.FORM);
        return builder.build();

    }


    /**
     * Sends the whole list as one multipart body, not as a list of parts the way uploadFile does.
     */
    public void headimg(String token, List<File> imageFiles) {

        // Must stay ahead of filesToMultipartBody, because building a body with no parts throws.
        if (imageFiles == null || imageFiles.isEmpty()) {
            return;
        }

        //调用filesToMultipartBody方法
        MultipartBody body = filesToMultipartBody(imageFiles);
        Disposable disposable = model.headimg(token, body)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);


    }


    /**
     * Sends the same kind of body as headimg, to model.uploadfile2, with no folder argument.
     */
    public void uploadfile2(String token, List<File> imageFiles) {

        // The same guard as headimg; without it, an empty list would throw while the body is
        // built.
        if (imageFiles == null || imageFiles.isEmpty()) {
            return;
        }

        //调用filesToMultipartBody方法
        MultipartBody body = filesToMultipartBody(imageFiles);
        Disposable disposable = model.uploadfile2(token, body)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);


    }




    /**
     * Uploads one video file. A null file returns silently with no view callback.
     */
    public void uploadVod(String token, File videoFile) {

        if (videoFile == null) {
            return;
        }

        // The file is not checked for existence or size here; OkHttp reads it only when the
        // request is written.
        MultipartBody body = filesvodBody(videoFile);
        Disposable disposable = model.uploadvod(token, body)
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);


    }



    /**
     * Same chain, built on model.checkversion with no arguments; the result goes to the view as
     * the model emits it after handleResult.
     */
    public void checkversion() {
        Disposable disposable = model.checkversion()
                .compose(ResponseTransformer.handleResult())
                .compose(schedulerProvider.applySchedulers())
                .subscribe(data -> {
                    view.getDataSuccess(data);
                }, throwable -> {
                    view.getDataFail(throwable);
                });
        mDisposable.add(disposable);
    }



}
