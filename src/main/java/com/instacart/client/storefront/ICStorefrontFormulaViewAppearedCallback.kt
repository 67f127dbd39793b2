/*
 * Adapts path metrics to a no-argument callback that reports the view as appeared.
 */
package com.instacart.client.storefront

import com.instacart.client.analytics.path.ICPathMetrics

private class ICStorefrontFormulaViewAppearedCallback(
  private val receiver: ICPathMetrics
) : () -> Unit {
  override fun invoke() {
    receiver.onViewAppeared()
  }
}
