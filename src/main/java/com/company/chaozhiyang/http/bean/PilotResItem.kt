/*
 * Holds one item's eight string fields, such as title, url and webimg, as a Serializable value.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class PilotResItem(
    val adddate: String,
    val indexid: String,
    val url: String,
    val isref: String,
    val pubname: String,
    val ref: String,
    val title: String,
    val webimg: String
    ) : Serializable
