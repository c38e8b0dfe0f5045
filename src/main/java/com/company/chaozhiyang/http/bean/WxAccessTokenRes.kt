/*
 * Serializable value holding an access_token with its expires_in count, openid, refresh_token and
 * scope.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class WxAccessTokenRes(
    val access_token: String,//获取到的凭证
    val expires_in: Int,//凭证有效时间
    val openid: String,//用户唯一标识，授权用户唯一标识
    val refresh_token: String,//用户刷新access_token
    val scope: String,//用户授权的作用域
) : Serializable
