/*
 * Helpers for building text from errors and response bodies. peekBodyString returns "" for a null
 * body or on any failure.
 */
package com.instacart.client.barcodescanner

import java.io.EOFException

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody

import okio.Buffer

/**
 * The message includes the runtime class of value and its string form.
 */
fun errorMessage(value: Any): String {
  return "ClassicTypeCheckerContext couldn't handle ${value::class} $value"
}

/**
 * Reads the body without consuming it, up to its content length (or 1,000,000 bytes when unknown).
 */
internal fun ResponseBody?.peekBodyString(): String {
  if (this == null) {
    return ""
  }

  val contentLength = contentLength()
  val realContentLength = if (contentLength == -1L) 1_000_000L else contentLength
  try {
    val peek = source().peek()
    val buffer = Buffer()
    // request asks the peek source to buffer up to the limit. For a 300-byte body with an unknown
    // length (-1), the limit is 1,000,000 but only 300 bytes get buffered.
    peek.request(realContentLength)

    // Reading is capped at what is actually buffered, so a shorter body stops at its real size
    // instead of running into EOF.
    var remaining = minOf(realContentLength, peek.buffer.size)
    while (remaining > 0L) {
      val read = peek.read(buffer, remaining)
      if (read == -1L) throw EOFException()
      remaining -= read
    }
    return buffer.asResponseBody(contentType(), buffer.size).string()
  } catch (ignore: Exception) {
    return ""
  }
}
