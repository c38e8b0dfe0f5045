package com.company.chaozhiyang.http.bean

import java.io.Serializable

/***
"enddate": "",
"indexid": "",
"isref": "",
"ref": "",
"startdate": "",
"title": "",
"webimg": ""
 */
data class ShortVodListResItem(
    val enddate: String,
    val indexid: String,
    val isref: String,
    val ref: String,
    val startdate: String,
    val title: String,
    val webimg: String,
) : Serializable
