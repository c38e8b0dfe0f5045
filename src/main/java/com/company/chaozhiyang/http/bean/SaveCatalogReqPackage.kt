package com.company.chaozhiyang.http.bean

import java.io.Serializable

/***
"catalog":""
 */
data class SaveCatalogReqPackage(
    val catalog: String,
) : Serializable
