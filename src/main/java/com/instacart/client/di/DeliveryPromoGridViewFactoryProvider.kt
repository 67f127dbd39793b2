/*
 * Provides the delivery promo grid view factory lazily, with each invoke returning the result of
 * the component's deliveryPromoGridViewFactory().
 */
package com.instacart.client.di

import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoGridViewFactory

internal class DeliveryPromoGridViewFactoryProvider(private val component: ICAppComponent) : () -> ICDeliveryPromoGridViewFactory {
  override fun invoke(): ICDeliveryPromoGridViewFactory {
    return component.deliveryPromoGridViewFactory()
  }
}
