/*
 * Carries the page and limit integers that MyfavReq nests as its package field.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class MyfavPackage(
		val page: Int,
		val limit: Int
) : Serializable
