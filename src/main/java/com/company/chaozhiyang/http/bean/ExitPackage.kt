/*
 * Immutable, Serializable holder for a single user id string, compared by value.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class ExitPackage(val userid: String) : Serializable
