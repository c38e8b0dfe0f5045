/*
 * Groups title, content and totalcount with TvTlistItem entries; totalcount is stored, not derived
 * from list.
 */
package com.company.chaozhiyang.http.bean

data class TvlivelistRes(
    val content: String,
    val list: List<TvTlistItem>,
    val title: String,
    val totalcount: Int
)
