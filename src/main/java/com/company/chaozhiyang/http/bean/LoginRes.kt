package com.company.chaozhiyang.http.bean

import java.io.Serializable

/**
 * 普通登录
 */

data class LoginRes(val headimg: String, val nickname: String, val rndcode: String, val token: String, val usercatalog: List<String>, val userid: String):
    Serializable
