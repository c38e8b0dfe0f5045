/*
 * Holds a titled section and its SpecialResItem entries; Serializable so instances can be passed
 * whole.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class SpecialRes(
    val color: String,
    val ctype: String,
    val icon: String,
    val ismore: String,
    val list: List<SpecialResItem>,
    val style: Int,
    val title: String,
    val url: String
) : Serializable
