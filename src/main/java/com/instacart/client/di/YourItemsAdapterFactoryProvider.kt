/*
 * Supplies the your-items adapter factory as a function value, forwarding each call to the
 * component's yourItemsAdapterFactory().
 */
package com.instacart.client.di

import com.instacart.client.youritems.ICYourItemsAdapterFactory

internal class YourItemsAdapterFactoryProvider(private val component: ICAppComponent) : () -> ICYourItemsAdapterFactory {
  override fun invoke(): ICYourItemsAdapterFactory {
    return component.yourItemsAdapterFactory()
  }
}
