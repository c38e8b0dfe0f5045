/*
 * Pairs a Namerest payload with cmdid, msgid and sign strings, shaped like MysubscribeReq.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class NamerestReq (
    val cmdid: String,
    val msgid: String,
    val `package`: Namerest,
    val sign: String
) : Serializable
