/*
 * Immutable Serializable record of two Int ids with image, title and url strings.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class Data(
        val category_id: Int,
        val id: Int,
        val image: String,
        val title: String,
        val url: String
) : Serializable
