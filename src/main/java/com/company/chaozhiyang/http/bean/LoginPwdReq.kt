/*
 * Wraps a LoginPackage with cmdid, msgid and sign; backticks let `package` serve as a name.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class LoginPwdReq(
    val cmdid: String,
    val msgid: String,
    val `package`: LoginPackage,
    val sign: String
): Serializable
