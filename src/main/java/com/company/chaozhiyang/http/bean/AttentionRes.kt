package com.company.chaozhiyang.http.bean

import java.io.Serializable

//更多标签返回的列表
data class AttentionRes (
    val color: String,
    val ctype: String,
    val icon: String,
    val ismore: String,
    val list: List<AttentionItem>,
    val style: Int,
    val title: String,
    val url: String
) : Serializable
