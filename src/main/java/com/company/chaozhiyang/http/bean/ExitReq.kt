/*
 * Immutable, Serializable request that pairs string ids and a sign string with a nested
 * ExitPackage.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

/**
 * The package property needs backticks because package is a Kotlin keyword.
 */
data class ExitReq(
    val cmdid: String,
    val msgid: String,
    val `package`: ExitPackage,
    val sign: String
) : Serializable
