/*
 * Builds a fresh ICQuantityTypeViewFactoryImpl on every invoke, and as a singleton object it needs
 * no app component.
 */
package com.instacart.client.di

import com.instacart.client.items.quantity.ICQuantityTypeViewFactory
import com.instacart.client.items.quantity.ICQuantityTypeViewFactoryImpl

internal object QuantityTypeViewFactoryProvider : () -> ICQuantityTypeViewFactory {
  override fun invoke(): ICQuantityTypeViewFactory {
    return ICQuantityTypeViewFactoryImpl()
  }
}
