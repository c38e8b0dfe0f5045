package com.company.chaozhiyang.http.bean

import java.io.Serializable

/**
 * 验证验证码
 */
data class mdifypasswordRes(
    val token: String,
    val userid: String,
    val rndcode: String
):Serializable
