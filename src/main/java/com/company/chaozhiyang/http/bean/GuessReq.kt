/*
 * Holds a request made of command and message ids, a GuessPackage body and a signature.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class GuessReq(
    val cmdid: String,
    val msgid: String,
    val `package`: GuessPackage,
    val sign: String
) : Serializable {
}
