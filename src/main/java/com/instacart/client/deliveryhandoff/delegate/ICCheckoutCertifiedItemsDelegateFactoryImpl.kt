/*
 * Gives callers the checkout certified items delegate through
 * ICCheckoutCertifiedItemsDelegateFactory, with a new instance created on every createDelegate
 * call.
 */
package com.instacart.client.deliveryhandoff.delegate

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.deliveryhandoff.ICCheckoutCertifiedItemsDelegateFactory

class ICCheckoutCertifiedItemsDelegateFactoryImpl : ICCheckoutCertifiedItemsDelegateFactory {
  override fun createDelegate(): ICAdapterDelegate<*, *> {
    return ICCheckoutCertifiedDeliveryItemsDelegate()
  }
}
