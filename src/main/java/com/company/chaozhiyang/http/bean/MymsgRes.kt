/*
 * Serializable data class that holds one message as five strings plus a mutable isCLick flag.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class MymsgRes(
    val indexid: String,
    val pubname: String,
    val content: String,
    val adddate: String,
    val isread: String
) : Serializable {
    /**
     * This flag sits outside the constructor, so equality and hashCode skip it, and a copy()
     * resets it to false.
     */
    var isCLick: Boolean = false
}
