/*
 * Holds cmdid, msgid, sign and a nested WxLoginPackage; the backticks let the keyword package
 * serve as a property name.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class LoginWechatReq(val cmdid: String, val msgid: String, val `package`: WxLoginPackage, val sign: String):
    Serializable
