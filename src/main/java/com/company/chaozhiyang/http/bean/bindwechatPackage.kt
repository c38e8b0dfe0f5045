/*
 * Serializable wrapper carrying a single unionid string, compared by value.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class bindwechatPackage(
    val unionid: String,//微信标识
) : Serializable
