/*
 * Holds the old and new password strings that ModifypasswordReq nests as its package field.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class Modifypassword(
        val oldpassword: String,
        val newpassword: String
) : Serializable
