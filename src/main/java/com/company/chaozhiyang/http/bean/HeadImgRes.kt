/*
 * Wraps a single url string in a Serializable response object.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class HeadImgRes(
    val url: String
) : Serializable
