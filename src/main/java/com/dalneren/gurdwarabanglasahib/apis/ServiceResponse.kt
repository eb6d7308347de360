package com.dalneren.gurdwarabanglasahib.apis

import androidx.annotation.Keep
import j.c.d.b0.b

/**
 * Resource.fromResponse branches on statusCode, expecting exactly "success" or "error".
 */
@Keep
data class ServiceResponse<T>(
    @b("statuscode")
    val statusCode: String,
    @b("message")
    val message: String,
    @b("data")
    val data: T
)
