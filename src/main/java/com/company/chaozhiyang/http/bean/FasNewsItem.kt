/*
 * Immutable, Serializable record for one news entry, with equality and copy generated by the data
 * class; every field, isref included, is a String and nothing here parses it.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class FasNewsItem(
    val adddate: String,
    val indexid: String,
    val url: String,
    val isref: String,
    val pubname: String,
    val ref: String,
    val title: String,
    val webimg: String
) : Serializable
