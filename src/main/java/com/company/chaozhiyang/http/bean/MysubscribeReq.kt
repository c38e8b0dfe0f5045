/*
 * Wraps a MysubscribePackage, named `package` in backticks because package is a keyword, with
 * cmdid, msgid and sign.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class MysubscribeReq (
    val cmdid: String,
    val msgid: String,
    val `package`: MysubscribePackage,
    val sign: String
) : Serializable
