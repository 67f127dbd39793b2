/*
 * Classifies a Throwable by HTTP status or exception type; httpStatus is 0 for anything that is
 * neither an HttpException nor a wrapper around one, so the 4xx and 5xx checks are then false.
 */
package com.instacart.client.api

import com.instacart.client.core.rx.ICResponseException
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.library.util.betweenOrEqual
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

val Throwable.httpStatus: Int
    get() = when {
        this is HttpException -> code()
        // Follows the cause chain recursively, so an ICRetryableException wrapping a 503
        // HttpException reports 503.
        this is ICResponseException || this is ICRetryableException -> cause?.httpStatus ?: 0
        else -> 0
    }

val Throwable.is400Error: Boolean
    get() = httpStatus.betweenOrEqual(400, 499)

val Throwable.is500Error: Boolean
    get() = httpStatus.betweenOrEqual(500, 599)

fun Throwable.isErrorCode(errorCode: Int): Boolean {
    return httpStatus == errorCode
}

/**
 * SocketTimeoutException extends IOException, so a timeout also counts as a network error.
 */
val Throwable.isNetworkError: Boolean
    get() = this is IOException

val Throwable.isTimeoutError: Boolean
    get() = this is SocketTimeoutException
