/*
 * Provides the storefront adapter factory as a () -> function backed by the held component's
 * storefrontAdapterFactory().
 */
package com.instacart.client.di

import com.instacart.client.storefront.ICStorefrontAdapterFactory

internal class StorefrontAdapterFactoryProvider(private val component: ICAppComponent) : () -> ICStorefrontAdapterFactory {
  override fun invoke(): ICStorefrontAdapterFactory {
    return component.storefrontAdapterFactory()
  }
}
