/*
 * Holds a single nickname string as an immutable, serializable value.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class Namerest (
    val nickname: String
) : Serializable
