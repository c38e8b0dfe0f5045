/*
 * One list entry with title, url, image, date range and reference fields, all strings.
 */
package com.company.chaozhiyang.http.bean

data class ChanneListRes(
    val enddate: String,
    val indexid: String,
    val isref: String,
    val ref: String,
    val startdate: String,
    val title: String,
    val url: String,
    val webimg: String
)
