/*
 * Holds four non-null strings, and Serializable lets instances go through Java serialization
 * streams.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class HomeListTopAdvItem (
    val ref: String,
    val reftype: String,
    val title: String,
    val webimg: String
): Serializable
