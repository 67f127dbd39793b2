package com.instacart.client.deliveryhandoff

import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * Gives checkout the list delegate that shows the items of a certified delivery.
 */
interface ICCheckoutCertifiedItemsDelegateFactory {
  fun createDelegate(): ICAdapterDelegate<*, *>
}
