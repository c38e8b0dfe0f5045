/*
 * Serializable request shaped like MyliveReq but with cmdid first. The package field is backticked
 * because it is a Kotlin keyword.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class MymsgReq(
    val cmdid: String,
    val msgid: String,
    val `package`: MyfavPackage,
    val sign: String
): Serializable
