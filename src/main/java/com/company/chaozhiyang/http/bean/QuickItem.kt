/*
 * Immutable Serializable record of eight string fields, kept as the entries of QuickRes.list.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class QuickItem(
    val adddate: String,
    val indexid: String,
    val isref: String,
    val url: String,
    val pubname: String,
    val ref: String,
    val title: String,
    val webimg: String
): Serializable
