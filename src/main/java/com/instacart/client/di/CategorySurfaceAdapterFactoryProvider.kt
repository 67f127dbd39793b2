/*
 * Supplies the category surface adapter factory as a () -> function, fetching it from the app
 * component's categorySurfaceAdapterFactory() on each call.
 */
package com.instacart.client.di

import com.instacart.client.categorysurface.ICCategorySurfaceAdapterFactory

internal class CategorySurfaceAdapterFactoryProvider(private val component: ICAppComponent) : () -> ICCategorySurfaceAdapterFactory {
  override fun invoke(): ICCategorySurfaceAdapterFactory {
    return component.categorySurfaceAdapterFactory()
  }
}
