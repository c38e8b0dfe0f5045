/*
 * Serializable payload holding a single Int limit, with equals, hashCode and copy generated by the
 * data class.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class GuessPackage(
    val limit: Int
) : Serializable
