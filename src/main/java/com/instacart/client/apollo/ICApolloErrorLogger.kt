package com.instacart.client.apollo

import kotlin.reflect.KClass

/**
 * Keeps the stack where an operation was built, so an error logged later on an Rx thread points
 * at the caller; the error itself is the cause.
 */
class ICApolloErrorLogger(
  private val operationClass: KClass<*>,
  private val callSite: Throwable
) {
  fun constructException(cause: Throwable): Throwable {
    return RuntimeException("${operationClass.java.simpleName} failed: ${cause.message}", cause).apply {
      stackTrace = callSite.stackTrace
    }
  }
}
