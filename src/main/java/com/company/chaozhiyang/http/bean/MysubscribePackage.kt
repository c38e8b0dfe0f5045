/*
 * Holds the paging values page and limit with a Text string, serializable.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class MysubscribePackage(
    val page:Int,
    val limit:Int,
    val Text:String
): Serializable
