/*
 * Holds a title, content text, a list of entries and an integer total count.
 */
package com.company.chaozhiyang.http.bean

data class ChanneRes(
    val content: String,
    val list: List<ChanneListRes>,
    val title: String,
    val totalcount: Int
)
