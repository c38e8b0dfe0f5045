/*
 * Serializable string fields that RegistReq nests as its package value.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class RegistPackage(
    val mobile: String,
    val userpass: String,
    val verifycode: String,
    val nickname: String
) : Serializable
