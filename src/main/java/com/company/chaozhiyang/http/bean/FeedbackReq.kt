/*
 * Serializable, immutable request that pairs cmdid, msgid and sign with a FeedbackPackage payload.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class FeedbackReq(
    val cmdid: String,
    val msgid: String,
    val `package`: FeedbackPackage,
    val sign: String
) : Serializable
