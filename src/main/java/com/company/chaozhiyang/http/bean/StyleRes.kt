/*
 * Holds a color, an Int grayscale value and a list of StyleResIcourl icon pairs.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class StyleRes(
    val color: String,
    val grayscale: Int,
    val icourl: List<StyleResIcourl>
) : Serializable
