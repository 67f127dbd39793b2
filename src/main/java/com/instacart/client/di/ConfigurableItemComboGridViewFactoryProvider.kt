/*
 * Each invoke returns the ICConfigurableItemComboContainerViewFactory that the app component's
 * configurableItemGridViewFactory() accessor yields, so callers reach it through a () -> function.
 */
package com.instacart.client.di

import com.instacart.client.orderahead.combo.ICConfigurableItemComboContainerViewFactory

internal class ConfigurableItemComboGridViewFactoryProvider(
  private val component: ICAppComponent
) : () -> ICConfigurableItemComboContainerViewFactory {
  override fun invoke(): ICConfigurableItemComboContainerViewFactory {
    return component.configurableItemGridViewFactory()
  }
}
