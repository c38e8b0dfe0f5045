/*
 * Immutable holder of three strings; Serializable, so instances can be written as bytes.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class Tokenbean(
    val token: String,
    val userid: String,
    val rndcode:String
) :Serializable
