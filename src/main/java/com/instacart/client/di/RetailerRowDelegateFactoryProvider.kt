/*
 * Supplies the retailer row delegate factory on demand by calling retailerRowDelegateFactory() on
 * the component for each invoke.
 */
package com.instacart.client.di

import com.instacart.client.retailerrow.ICRetailerRowDelegateFactory

internal class RetailerRowDelegateFactoryProvider(private val component: ICAppComponent) : () -> ICRetailerRowDelegateFactory {
  override fun invoke(): ICRetailerRowDelegateFactory {
    return component.retailerRowDelegateFactory()
  }
}
