/*
 * Immutable Serializable pair of an indexid string and an Int delall.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class DelMsgPackage(
        val indexid: String,
        val delall: Int
) : Serializable
