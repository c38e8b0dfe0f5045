/*
 * Pairs a type string with a url string, and data-class equality compares both fields.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class JPushMsgEventRes(
    val type: String,
    val url: String
) : Serializable {
}
