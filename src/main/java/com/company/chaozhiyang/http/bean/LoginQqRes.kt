/*
 * Immutable holder for six non-null string fields of a login result; being a data class, it
 * compares by value and can be serialized.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class LoginQqRes(val headimg: String, val mobile: String, val nickname: String, val rndcode: String, val token: String, val userid: String) : Serializable
