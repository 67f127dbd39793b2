/*
 * Defers the returns adapter factory lookup until invoke, which returns the component's
 * returnsAdapterFactory() result.
 */
package com.instacart.client.di

import com.instacart.client.returns.core.ICReturnsAdapterFactory

internal class ReturnsAdapterFactoryProvider(
  private val component: ICAppComponent
) : () -> ICReturnsAdapterFactory {
  override fun invoke(): ICReturnsAdapterFactory {
    return component.returnsAdapterFactory()
  }
}
