/*
 * Envelope of cmdid, msgid and sign strings around a DelMsgPackage.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class DelmsgReq(
        val cmdid: String,
        val msgid: String,
        val `package`: DelMsgPackage,
        val sign: String
) : Serializable
