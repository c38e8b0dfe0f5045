/*
 * Serializable wrapper that holds a list of MyfavRes entries in its data field.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class MyfavDataRes(
		val data: List<MyfavRes>
) : Serializable
