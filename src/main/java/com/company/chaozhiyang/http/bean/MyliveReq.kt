/*
 * Serializable request with four fields. The package field needs backticks because package is a
 * Kotlin keyword.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class MyliveReq(
        val ctype: String,
        val msgid: String,
        val `package`: MyfavPackage,
        val sign: String
):Serializable
