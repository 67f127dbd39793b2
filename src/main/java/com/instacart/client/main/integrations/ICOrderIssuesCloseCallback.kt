/*
 * Closes the order issues screen for the given contract key when invoked as a no-argument
 * callback.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.ICMainRouter
import com.instacart.client.orderissues.ICOrderIssuesContract

internal class ICOrderIssuesCloseCallback(
  private val router: ICMainRouter,
  private val key: ICOrderIssuesContract
) : () -> Unit {
  override fun invoke() {
    router.close(key)
  }
}
