/*
 * Serializable record of three non-nullable strings, so each must be supplied.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class RequestHeader(
    val rndcode: String,
    val token: String,
    val userid: String
) : Serializable
