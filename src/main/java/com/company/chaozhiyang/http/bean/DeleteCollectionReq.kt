/*
 * Same cmdid, msgid and sign envelope as ContributeReq, carrying a DeleteCollectionPackage.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class DeleteCollectionReq(
        val cmdid: String,
        val msgid: String,
        val `package`: DeleteCollectionPackage,
        val sign: String
) : Serializable
