/*
 * Serializable record of nine string fields for one MyfavRes entry, plus one mutable flag declared
 * in the class body.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class MyfavRes(
		val newsid: String,
		val adddate: String,
		val publisher: String,
		val pubname: String,
		val url: String,
		val title: String,
		val webimg: String,
		val isref: String,
		val ref: String
) : Serializable {
	/**
	 * Declared outside the constructor, so the generated equals, hashCode, toString and copy
	 * ignore it; it starts false.
	 */
	var isCLick = false
}
