package com.company.chaozhiyang.http.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 微信用户信息 (sns/userinfo)
 */
data class WXProfile(
    val openid: String?,
    val nickname: String?,
    val sex: Int,
    val province: String?,
    val city: String?,
    val headimgurl: String?,
    @SerializedName("unionid") val unionId: String?
) : Serializable
