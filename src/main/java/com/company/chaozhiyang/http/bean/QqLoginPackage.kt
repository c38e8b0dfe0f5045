package com.company.chaozhiyang.http.bean

import java.io.Serializable

/**
 * @desc QQ登陆 请求
 */
data class QqLoginPackage(
    val qqopenid: String,//QQ唯一id
    val nickname: String,//昵称
    val headimg: String,//头像
) : Serializable
