/*
 * Holds one entry's indexid, images and title strings; Serializable for Java serialization.
 */
package com.company.chaozhiyang.http.bean

data class tvListResItem(
    val indexid: String,
    val images: String,
    val title: String
) : java.io.Serializable
