/*
 * Wraps one Modifypassword payload together with cmdid, msgid and sign strings in one serializable
 * request.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class ModifypasswordReq(
		val cmdid: String,
		val msgid: String,
		val `package`: Modifypassword,
		val sign: String
) : Serializable
