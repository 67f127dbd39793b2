package com.instacart.library.network

import retrofit2.HttpException

/**
 * Turns a failed HTTP response into something the UI can show.
 */
interface ICHttpExceptionMessageParser {

    /**
     * Parses a human-readable error message from a [HttpException]
     */
    fun parseErrorMessage(httpException: HttpException): String?

    /**
     * Parses an error body from a [HttpException]
     */
    fun parseErrorBody(httpException: HttpException): Any?
}
