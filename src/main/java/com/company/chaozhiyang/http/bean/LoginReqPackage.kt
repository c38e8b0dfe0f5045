/*
 * Wraps a single mobile string in a serializable value object that compares by value.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class LoginReqPackage(val mobile: String) : Serializable
