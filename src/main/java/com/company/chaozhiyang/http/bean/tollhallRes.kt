package com.company.chaozhiyang.http.bean

import java.io.Serializable

/**
 * 收费明细
 */
data class tollhallRes(
    val title: String,  //标题
    val url: String   //跳转地址
):Serializable
