package com.company.chaozhiyang.http.bean

import java.io.Serializable

/**
 * 直播列表
 */
data class liveListResItem(
    val indexid: String,   //ID
    val isref: String,        //是否是外链
    val url: String,          //网站地址
    val ref: String,          //外链地址
    val webimg: String,       //图片地址
    val title: String,        //标题
    val startdate: String,    //开始时间
    val enddate: String       //结束时间
):Serializable
