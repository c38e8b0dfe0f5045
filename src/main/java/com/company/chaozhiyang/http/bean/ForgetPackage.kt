/*
 * Serializable payload of mobile, newpassword and verifycode, all Strings, carried inside
 * ForgetPwdReq.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class ForgetPackage(
    val mobile: String,
    val newpassword: String,
    val verifycode: String
) : Serializable
