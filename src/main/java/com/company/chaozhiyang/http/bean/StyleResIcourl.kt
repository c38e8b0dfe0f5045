/*
 * Pairs two strings, normal and selected, for each entry of StyleRes.icourl.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class StyleResIcourl(
    val normal: String,
    val selected: String
) : Serializable
