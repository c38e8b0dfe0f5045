package com.company.chaozhiyang.http.bean

import java.io.Serializable

/***
 *  "cmdid":"saveCatalog",
"package":{
"catalog":""
},
"msgid":"",
"sign":""
 */
data class SaveCatalogReq(
    val cmdid: String,
    val msgid: String,
    val `package`: SaveCatalogReqPackage,
    val sign: String,
) : Serializable
