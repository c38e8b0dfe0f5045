/*
 * Wraps a single File; Serializable works because java.io.File itself implements Serializable.
 */
package com.company.chaozhiyang.http.bean

import java.io.File
import java.io.Serializable

data class UploadfilePwdReq (
    val jpg: File
):Serializable
