/*
 * Serializable request record wrapping a RegistPackage with three strings.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class RegistReq(
    val cmdid: String,
    val msgid: String,
    val `package`: RegistPackage,
    val sign: String
) : Serializable
