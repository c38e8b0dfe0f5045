/*
 * Holds a mutable list of Data items; serializing it also serializes each element.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class UserAdBean(
    val data: MutableList<Data>
):Serializable
