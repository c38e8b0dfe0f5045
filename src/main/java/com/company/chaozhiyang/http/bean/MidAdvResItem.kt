/*
 * Immutable serializable record of four strings: ref, reftype, title and webimg.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class MidAdvResItem(
        val ref: String,
        val reftype: String,
        val title: String,
        val webimg: String
) : Serializable
