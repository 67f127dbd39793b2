/*
 * Hands out the product attribute delegate factory as a function value, calling
 * productAttributeDelegateFactory() on the app component for each invoke.
 */
package com.instacart.client.di

import com.instacart.client.itemdetails.delegates.ICProductAttributeDelegateFactory

internal class ProductAttributeDelegateFactoryProvider(
  private val component: ICAppComponent
) : () -> ICProductAttributeDelegateFactory {
  override fun invoke(): ICProductAttributeDelegateFactory {
    return component.productAttributeDelegateFactory()
  }
}
