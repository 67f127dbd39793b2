/*
 * Wraps configurableItemContainerViewFactory() from the app component in a zero-argument function,
 * so the factory is looked up only when the function is invoked.
 */
package com.instacart.client.di

import com.instacart.client.orderahead.configurableitem.ICConfigurableItemContainerViewFactory

internal class ConfigurableItemContainerViewFactoryProvider(
  private val component: ICAppComponent
) : () -> ICConfigurableItemContainerViewFactory {
  override fun invoke(): ICConfigurableItemContainerViewFactory {
    return component.configurableItemContainerViewFactory()
  }
}
