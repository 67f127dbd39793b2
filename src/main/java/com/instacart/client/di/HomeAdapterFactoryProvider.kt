/*
 * Supplies the home adapter factory as a function value backed by the held component's
 * homeAdapterFactory().
 */
package com.instacart.client.di

import com.instacart.client.home.ICHomeAdapterFactory

internal class HomeAdapterFactoryProvider(private val component: ICAppComponent) : () -> ICHomeAdapterFactory {
  override fun invoke(): ICHomeAdapterFactory {
    return component.homeAdapterFactory()
  }
}
