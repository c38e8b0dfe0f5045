package com.company.chaozhiyang.http.bean

import java.io.Serializable

/**
 * @desc 微信登陆 请求
 */
data class WxLoginPackage(
    val city: String,//城市
    val headimg: String,//头像
    val nickname: String,//昵称
    val province: String,//省份
    val sex: Int,//性别
    val subscribe: Int,//是否关注公众号
    val unionid: String,//微信唯一id
) : Serializable
