/*
 * Serializable request that pairs cmdid, msgid and sign with a ForgetPackage payload; the field
 * name is backticked because package is a Kotlin keyword.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class ForgetPwdReq(
    val cmdid: String,
    val msgid: String,
    val `package`: ForgetPackage,
    val sign: String
) : Serializable
