package com.company.chaozhiyang.http.bean

import java.io.Serializable

/**
 * All fields are strings, so durations and the skip flag need parsing before use.
 */
data class WelComeResItem(
    val isskip: String,//是否跳过
    val playsecond: String,//播放时长
    val ref: String,//跳转位置
    val reftype: String,//跳转类型
    val skipsecond: String,//跳过时长
    val webimg: String//图片地址
) : Serializable
