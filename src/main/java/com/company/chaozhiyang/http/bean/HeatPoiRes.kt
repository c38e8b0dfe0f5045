/*
 * Groups a section's string fields, an Int style and a url with a list of HeatPoiResItem entries.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class HeatPoiRes(
    val color: String,
    val ctype: String,
    val icon: String,
    val ismore: String,
    val list: List<HeatPoiResItem>,
    val style: Int,
    val title: String,
    val url: String
) : Serializable {
}
