/*
 * Holds one entry's eight string fields, from url and ref to startdate and enddate; Serializable.
 */
package com.company.chaozhiyang.http.bean

data class vodListResItem(
    val indexid: String,
    val isref: String,
    val url: String,
    val ref: String,
    val webimg: String,
    val title: String,
    val startdate: String,
    val enddate: String
):java.io.Serializable
