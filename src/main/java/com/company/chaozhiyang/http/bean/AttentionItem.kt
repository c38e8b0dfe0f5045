package com.company.chaozhiyang.http.bean

import java.io.Serializable

//关注推荐的订阅源
data class AttentionItem(
    val adddate: String,
    val indexid: String,//订阅源id
    val isref: String,
    val url: String,
    val pubname: String, //订阅源名称
    val ref: String,
    val title: String,
    val webimg: String //图像
) : Serializable
