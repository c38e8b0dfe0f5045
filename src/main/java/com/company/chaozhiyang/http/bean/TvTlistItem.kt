/*
 * Immutable record of eight string fields, one element of the list in TvlivelistRes.
 */
package com.company.chaozhiyang.http.bean

data class TvTlistItem(
    val enddate: String,
    val indexid: String,
    val isref: String,
    val ref: String,
    val startdate: String,
    val title: String,
    val url: String,
    val webimg: String
)
