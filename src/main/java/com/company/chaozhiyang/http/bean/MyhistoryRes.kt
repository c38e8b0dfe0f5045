/*
 * Serializable data class that holds one history entry as six strings.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class MyhistoryRes(
        val newsid: String,
        val url: String,
        val title: String,
        val webimg: String,
        val isref: String,
        val ref: String
) : Serializable {
    /**
     * This flag is declared in the body, so equals, hashCode and toString ignore it, and a copy()
     * starts at false again.
     */
    var isCLick: Boolean = false
}
