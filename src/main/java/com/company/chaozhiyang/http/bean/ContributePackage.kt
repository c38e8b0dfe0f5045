/*
 * Serializable contribution: user id, mobile, nickname, text, picture strings and one video
 * string.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class ContributePackage(
    val userid: String,
    val mobile: String,
    val nickname: String,
    val content: String,
    val uploadpic: List<String>,
    val uploadvod: String
) :Serializable
