package com.company.chaozhiyang.http.bean

import java.io.Serializable

//关注请求
data class AddsubscribePackage (
    val indexid: String, //订阅源id

    val issubscribe: Int// 是否关注
) : Serializable
