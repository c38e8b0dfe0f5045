/*
 * Serializable value of indexid, pubname and headimg; equals compares all three.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class guessListResItem(
    val indexid: String,//ID
    val pubname: String,//公众号名称
    val headimg: String,//图片地址
) : Serializable
