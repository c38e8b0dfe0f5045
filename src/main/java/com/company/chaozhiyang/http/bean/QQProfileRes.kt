package com.company.chaozhiyang.http.bean

import java.io.Serializable

/**
 * 用来保存QQ信息
 * @param client_id  QQ应用id
 * @param openid  用户openid
 */
data class QQProfileRes(
    val client_id: String,
    val openid: String
) : Serializable
