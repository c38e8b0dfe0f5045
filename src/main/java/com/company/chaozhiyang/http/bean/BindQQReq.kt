/*
 * QQ-binding request envelope: command and message ids, bindQQPackage payload, signature.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class BindQQReq(
    val cmdid: String,
    val msgid: String,
    val `package`: bindQQPackage,
    val sign: String
) : Serializable
