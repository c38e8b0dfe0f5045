/*
 * Holds one entry of a SpecialRes list, with every field, ids included, kept as a String.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class SpecialResItem(
    val adddate: String,
    val indexid: String,
    val isref: String,
    val url: String,
    val pubname: String,
    val ref: String,
    val title: String,
    val webimg: String
) : Serializable
