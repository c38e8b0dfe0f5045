/*
 * Version-check result: isskip is an integer; title, url and ver are strings.
 */
package com.company.chaozhiyang.http.bean

data class CheckversionRes(
    val isskip: Int,
    val title: String,
    val url: String,
    val ver: String
)
