package com.company.chaozhiyang.http.bean

import java.io.Serializable

/**
 * 办事大厅
 */
data class officehallRes(
    val title: String,  //标题
    val url: String   //跳转地址
):Serializable
