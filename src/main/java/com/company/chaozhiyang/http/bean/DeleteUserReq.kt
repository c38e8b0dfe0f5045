/*
 * Same cmdid, msgid and sign envelope, carrying a DeletUserPackage.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class DeleteUserReq(
        val cmdid: String,
        val msgid: String,
        val `package`: DeletUserPackage,
        val sign: String
) : Serializable
