/*
 * Serializable data class of four strings. Equality and hashCode compare all four fields.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class MysubRes(
        val indexid: String,
        val headimg: String,
        val remark: String,
        val pubname: String
):Serializable
