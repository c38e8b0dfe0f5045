/*
 * Immutable, Serializable section that groups FasNewsItem entries with its own display strings;
 * style is the only Int, and all other scalars are Strings.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class FasNewsRes(
    val color: String,
    val ctype: String,
    val icon: String,
    val ismore: String,
    val list: List<FasNewsItem>,
    val style: Int,
    val title: String,
    val url: String
) : Serializable
