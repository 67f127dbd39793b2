/*
 * Closes the flow on its receiver, which must be an ICExpressActionDelegate, or the cast throws.
 */
package com.instacart.client.express.containers

import com.instacart.client.express.actions.ICExpressActionDelegate

internal class CreateRowsCloseFlowReference(
    private val receiver: Any
) : () -> Unit {
  override fun invoke() {
    (receiver as ICExpressActionDelegate).closeFlow()
  }
}
