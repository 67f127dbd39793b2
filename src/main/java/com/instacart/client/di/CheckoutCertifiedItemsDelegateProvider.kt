/*
 * Provides the certified-items delegate factory by calling checkoutCertifiedItemsDelegate() on the
 * app component each time the function is invoked.
 */
package com.instacart.client.di

import com.instacart.client.deliveryhandoff.ICCheckoutCertifiedItemsDelegateFactory

internal class CheckoutCertifiedItemsDelegateProvider(private val component: ICAppComponent) : () -> ICCheckoutCertifiedItemsDelegateFactory {
  override fun invoke(): ICCheckoutCertifiedItemsDelegateFactory {
    return component.checkoutCertifiedItemsDelegate()
  }
}
