/*
 * Serializable record of seven fields plus a list of QuickItem entries; only style is numeric.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class QuickRes(
    val color: String,
    val ctype: String,
    val icon: String,
    val ismore: String,
    val list: List<QuickItem>,
    val style: Int,
    val title: String,
    val url: String
): Serializable
