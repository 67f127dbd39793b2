/*
 * An HTTP error that also carries an optional error text and a parsed body. Its message, such as
 * "HTTP 404 Not Found (url)", is rebuilt on every read and prefers errorText over the response's
 * status message.
 */
package com.instacart.client.network

import retrofit2.HttpException
import retrofit2.Response

class ICApiHttpException(
    val errorText: String?,
    val response: Response<*>,
    val errorBody: Any?
) : HttpException(response) {

  private fun buildMessage(): String {
    return """HTTP ${response.code()} ${errorText ?: response.message()} (${response.raw().request.url})"""
  }

  override val message: String
    get() = buildMessage()
}
