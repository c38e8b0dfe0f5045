/*
 * Immutable, Serializable feedback payload of four single strings plus uploadpic, a list of
 * strings that may be empty.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class FeedbackPackage(
    val userid: String,
    val mobile: String,
    val email: String,
    val content: String,
    val uploadpic: List<String>
) : Serializable
