/*
 * Describes one element of HomeCatalogRes, with canedit as an Int and six String fields.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class HomeCatalogResItem(
    val canedit: Int,
    val indexid: String,
    val isref: String,
    val ref: String,
    val stitle: String,
    val title: String,
    val url: String
) : Serializable {
}
