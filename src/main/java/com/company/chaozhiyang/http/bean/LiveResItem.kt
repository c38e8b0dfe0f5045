/*
 * Holds one live entry as eight strings, with equals and hashCode generated over all eight fields.
 */
package com.company.chaozhiyang.http.bean

data class LiveResItem(
    val enddate: String,
    val indexid: String,
    val isref: String,
    val ref: String,
    val startdate: String,
    val title: String,
    val url: String,
    val webimg: String
)
