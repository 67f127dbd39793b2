/*
 * Supplies the delivery handoff adapter factory through a () -> function that calls
 * deliveryHandoffAdapterFactory() on every invoke.
 */
package com.instacart.client.di

import com.instacart.client.deliveryhandoff.ICDeliveryHandoffAdapterFactory

internal class DeliveryHandoffAdapterFactoryProvider(private val component: ICAppComponent) : () -> ICDeliveryHandoffAdapterFactory {
  override fun invoke(): ICDeliveryHandoffAdapterFactory {
    return component.deliveryHandoffAdapterFactory()
  }
}
