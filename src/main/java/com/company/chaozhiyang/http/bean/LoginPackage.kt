/*
 * Pairs mobile with userpass; Serializable, with equality over both fields.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class LoginPackage(
    val mobile: String,
    val userpass: String
): Serializable
