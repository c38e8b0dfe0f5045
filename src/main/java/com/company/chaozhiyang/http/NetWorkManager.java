package com.company.chaozhiyang.http;

import com.company.chaozhiyang.Sha256;
import com.company.chaozhiyang.helper.Release;
import com.company.chaozhiyang.http.request.Request;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. init(baseUrl) runs once at application start; getRequest()
 * then gives the API interface.
 */
public class NetWorkManager {
    private static final NetWorkManager INSTANCE = new NetWorkManager();
    /**
     * Stays null until init runs, so getRequest() before init returns null.
     */
    private static Request request;
    /** WeChat's and QQ's sign-in hosts (Request.kt names them in full). */
    private static final List<String> SIGN_IN_HOSTS = Arrays.asList("api.weixin.qq.com", "graph.qq.com");

    public static NetWorkManager getInstance() {
        return INSTANCE;
    }

    public void init(String baseUrl) {
        // HttpUrl.get throws IllegalArgumentException for a malformed base URL.
        HttpUrl base = HttpUrl.get(baseUrl);
        OkHttpClient client = new OkHttpClient.Builder()
                // While Release is in its debug setting, the sign-in hosts are answered by the
                // stand-ins beside the API server (stubs/server), at the base URL's host and port.
                .addInterceptor(chain -> {
                    okhttp3.Request r = chain.request();
                    // Both conditions must hold. Only the host is matched, so any path on a
                    // sign-in host is redirected.
                    if (SIGN_IN_HOSTS.contains(r.url().host()) && Release.Http.getEnv() == Release.Environment.DEVELOPMENT) {
                        r = r.newBuilder().url(r.url().newBuilder()
                                .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
                    }
                    return chain.proceed(r);
                })
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // A default Gson, so a request body is serialized like the package string that was signed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Calling init again replaces the interface getRequest() returns.
        request = retrofit.create(Request.class);
    }

    public static Request getRequest() {
        return request;
    }

    /** The request sign: SHA-256 hex of cmdid, msgid and the package's JSON, in that order. */
    public static String getSign(String cmdid, String msgid, String packageJson) {
        // Concatenated with no separators. For example, cmdid "1001", msgid "7" and package "{}"
        // sign "10017{}". Any change in the JSON's spacing or field order changes the sign.
        return Sha256.getSHA256(cmdid + msgid + packageJson);
    }
}
