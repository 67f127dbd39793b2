/*
 * Runs the retry lambda held by a retryable exception, or logs an error when the exception or its
 * lambda is null.
 */
package com.instacart.client.orderhistory

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog

private class ICOrderHistoryRetryAction(private val onRetry: ICRetryableException?) :
  () -> Unit {

  override fun invoke() {
    val retry = onRetry?.retryLambda
    if (retry != null) {
      retry.invoke()
    } else {
      ICLog.e("No retry lambda found")
    }
  }
}
