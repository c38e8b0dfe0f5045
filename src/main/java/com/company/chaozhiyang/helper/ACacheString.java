/*
 * Holds the string keys for cached user values, plus two enums naming location edit modes and
 * order fields. getToken reads the random code, token and user id from the application's ACache
 * and serialises them as a RequestHeader JSON string.
 */
package com.company.chaozhiyang.helper;

import com.company.chaozhiyang.common.MyApplication;
import com.company.chaozhiyang.http.bean.RequestHeader;
import com.google.gson.Gson;

public class ACacheString {
    public static final String rndcode = "rndcode";
    public static final String token = "token";
    public static final String Userid = "Userid";
    public static final String style = "style";
    public static final String sort = "sort";
    public static final String catalog = "catalog";
    public static final String Nickname = "Nickname";
    public static final String headimg = "headimg";
    public static final String LoginToken = "LoginToken";
    public static final String LocationHistoryList = "LocationHistoryList";
    public static final String phone = "phone";
    public static final String qqopenid = "qqopenid";
    public static final String userpass = "userpass";

    /*更新或者新增类型*/
    public enum LOCATION_TYPE {
        UPDATE, CREATE
    }

    /*服务界面下单类型*/
    public enum PLACE_ORDER_TYPE {
        ADDRESS, TIME, TECH, COUPON, PRICE
    }

    public static String getToken(){
        ACache aCache = ACache.get(MyApplication.getInstance());
        // If ACache gives null for any of these keys, Gson's default settings leave that field out
        // of the JSON rather than writing null.
        RequestHeader header = new RequestHeader(aCache.getAsString("rndcode"),
                aCache.getAsString("token"), aCache.getAsString("Userid"));

        return new Gson().toJson(header);
    }
}
