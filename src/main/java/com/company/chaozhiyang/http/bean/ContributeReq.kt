/*
 * Immutable Serializable data class holding cmdid, msgid, sign and a ContributePackage; backticks
 * let the Kotlin keyword package serve as a property name.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class ContributeReq(
        val cmdid: String,
        val msgid: String,
        val `package`: ContributePackage,
        val sign: String
) : Serializable
