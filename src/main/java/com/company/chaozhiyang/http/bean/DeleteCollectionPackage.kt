/*
 * Immutable Serializable holder of an Int delall and a newslist that may be null.
 */
package com.company.chaozhiyang.http.bean

import java.io.Serializable

data class DeleteCollectionPackage(
        val delall: Int,
        val newslist: List<String>?
) : Serializable
