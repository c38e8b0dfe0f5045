/*
 * Holds one top live entry as eight Serializable strings; url comes third, so positional
 * construction differs from LiveResItem.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class LiveTopResItem(
    val enddate: String,
    val indexid: String,
    val url: String,
    val isref: String,
    val ref: String,
    val startdate: String,
    val title: String,
    val webimg: String
) : Serializable
