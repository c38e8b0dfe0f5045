/*
 * Has the same eight string fields as ListResItem minus ish5, and the generated equals compares
 * all eight.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class ListTopResItem(
    val adddate: String,
    val indexid: String,
    val url: String,
    val isref: String,
    val pubname: String,
    val ref: String,
    val title: String,
    val webimg: String
) : Serializable {
}
