/*
 * Defers the lookup of the collections adapter factory until invoke, when
 * collectionsAdapterFactory() is called on the held component.
 */
package com.instacart.client.di

import com.instacart.client.collections.ICCollectionsAdapterFactory

internal class CollectionsAdapterFactoryProvider(
  private val component: ICAppComponent
) : () -> ICCollectionsAdapterFactory {

  override fun invoke(): ICCollectionsAdapterFactory {
    return component.collectionsAdapterFactory()
  }
}
