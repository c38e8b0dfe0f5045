/*
 * Serializable data holder with the same six string fields as LoginQqRes, compared by value.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class LoginWxRes(val headimg: String, val mobile: String, val nickname: String, val rndcode: String, val token: String, val userid: String):
    Serializable
