package com.company.chaozhiyang.http.bean

import java.io.Serializable

/**
 * QQ用户信息 (user/get_user_info)
 */
data class QQProfileUserInfoRes(
    val ret: Int,
    val msg: String?,
    val nickname: String?,
    val figureurl_qq_2: String?,
    val gender: String?,
    val province: String?,
    val city: String?
) : Serializable
