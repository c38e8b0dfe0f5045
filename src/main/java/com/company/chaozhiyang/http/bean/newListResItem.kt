package com.company.chaozhiyang.http.bean

import java.io.Serializable

/**
 * Every field is a String, including flags like isref and ish5 and the date adddate.
 */
data class newListResItem(
    val indexid: String,
    val title: String,  //标题
    val url: String,   //跳转地址
    val webimg: String,  //封面
    val isref: String,  //是否外链
    val ish5: String,
    val ref: String,  //外链地址
    val adddate: String,  //添加时间
    val pubname: String  //发布组织

):Serializable
