package com.company.chaozhiyang.http.bean

import java.io.Serializable

/***
 *
"adddate": "",
"indexid": "",
"url": "",
"ish5": "",
"isref": "",
"pubname": "",
"ref": "",
"title": "",
"webimg": ""
 */
data class SearchResItem(
    val adddate: String,
    val indexid: String,
    val url: String,
    val ish5: String,
    val isref: String,
    val pubname: String,
    val ref: String,
    val title: String,
    val webimg: String,
) : Serializable
