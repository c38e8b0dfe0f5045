/*
 * Same request shape as ModifypasswordReq, with cmdid, msgid and sign, but it wraps a
 * MyfavPackage.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class MyfavReq(
		val cmdid: String,
		val msgid: String,
		val `package`: MyfavPackage,
		val sign: String
) : Serializable
