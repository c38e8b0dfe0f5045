/*
 * Has the same shape as LoginPwdReq, but its payload is a QqLoginPackage.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class LoginQqReq(
    val cmdid: String,
    val msgid: String,
    val `package`: QqLoginPackage,
    val sign: String
): Serializable
