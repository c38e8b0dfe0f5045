/*
 * Serializable follow request: ids, an AddsubscribePackage payload and a signature.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class AddsubscribeReq (
    val cmdid: String, // 订阅（关注）
    val msgid: String,
    val `package`: AddsubscribePackage,
    val sign: String // 签名
) : Serializable
