/*
 * Same eight string fields as vodListResItem, but a separate type, so the two never compare equal.
 */
package com.company.chaozhiyang.http.bean

data class vodmoreListResItem(
    val indexid: String,
    val isref: String,
    val url: String,
    val ref: String,
    val webimg: String,
    val title: String,
    val startdate: String,
    val enddate: String
):java.io.Serializable
