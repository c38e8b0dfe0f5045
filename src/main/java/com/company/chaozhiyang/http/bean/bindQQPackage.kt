/*
 * Serializable wrapper carrying a single qqopenid string, compared by value.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class bindQQPackage(
    val qqopenid: String,//qq标识
) : Serializable
