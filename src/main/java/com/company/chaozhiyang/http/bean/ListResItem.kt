/*
 * Holds nine non-null string fields in a serializable data class.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

/**
 * The generated equals, hashCode and copy use all nine constructor properties.
 */
data class ListResItem(
        val adddate: String,
        val indexid: String,
        val url: String,
        val ish5: String,
        val isref: String,
        val pubname: String,
        val ref: String,
        val title: String,
        val webimg: String
) : Serializable{}
