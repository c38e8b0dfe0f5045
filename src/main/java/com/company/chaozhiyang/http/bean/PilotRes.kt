/*
 * Holds seven scalar fields, one of them the Int style, plus a read-only list of PilotResItem
 * entries.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class PilotRes (
    val color:String,
    val ctype:String,
    val icon:String,
    val ismore:String,
    val list:List<PilotResItem>,
    val style:Int,
    val title:String,
    val url:String
): Serializable
