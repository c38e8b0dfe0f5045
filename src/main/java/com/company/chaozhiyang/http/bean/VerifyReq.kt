/*
 * Four-field holder; package is backtick-quoted because it is a Kotlin keyword.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class VerifyReq (
    val cmdid: String,
    val msgid: String,
    val `package`: LoginReqPackage,
    val sign: String
):Serializable
