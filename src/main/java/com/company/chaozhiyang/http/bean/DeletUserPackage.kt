/*
 * Immutable Serializable pair of userpass and verifycode strings, neither nullable.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class DeletUserPackage(
        val userpass: String,
        val verifycode: String
) : Serializable
