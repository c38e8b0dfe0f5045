/*
 * Serializable request body carrying command and message ids, a nested package and a signature.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class BindwechatReq(
    val cmdid: String,
    val msgid: String,
    val `package`: bindwechatPackage,
    val sign: String
) : Serializable
