package com.instacart.client.api

/**
 * Carries the stack trace of the code that built a request; it is put at the end of the request's
 * error cause chain, so a failure shows where the request came from.
 */
class ICOriginalStackTraceThrowable : Throwable("Request created at")
