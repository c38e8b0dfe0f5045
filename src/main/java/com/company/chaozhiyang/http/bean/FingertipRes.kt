/*
 * Serializable response with display fields such as color, icon, style, title and url, plus a list
 * of FingertipResItem entries.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class FingertipRes(
    val color: String,
    val ctype: String,
    val icon: String,
    val ismore: String,
    val list: List<FingertipResItem>,
    val style: Int,
    val title: String,
    val url: String
) : Serializable
