/*
 * Holds two read-only strings, type and msg, in a serializable data class.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class OnlyStringRes(
    val type: String,
    val msg: String
): Serializable
