/*
 * Declares what the item module's dependency component exposes, namely list and grid section
 * providers and an item manager factory, and what it needs: context, accessibility, API access,
 * item delegates, module data, order updates, quantity saving, item rows and container analytics.
 */
package com.instacart.client.containeritem.modules.items

import com.instacart.client.accessibility.WithAccessibility
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.di.WithV2Api
import com.instacart.client.cart.ICSaveItemQuantityEffectHandler
import com.instacart.client.containeritem.modules.items.core.ICItemManagerFactory
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.itemdetail.ICOrderItemUpdateProcessor
import com.instacart.client.items.ICItemRowFactory
import com.instacart.client.items.delegates.ICItemDelegateFactory
import com.instacart.client.modules.network.ICModuleDataService

interface ICItemModuleComponent {
  fun listProvider(): ICItemsListSectionProviderImpl
  fun gridProvider(): ICItemGridSectionProviderImpl
  fun itemManagerFactory(): ICItemManagerFactory

  /**
   * Factory declares no members here.
   */
  interface Factory
  /**
   * Any provider of these dependencies must also implement the four inherited With interfaces.
   */
  interface Dependencies : WithContext, WithAccessibility, WithApi, WithV2Api {
    fun itemDelegateFactory(): ICItemDelegateFactory
    fun moduleDataService(): ICModuleDataService
    fun orderItemUpdateProcessor(): ICOrderItemUpdateProcessor
    fun saveItemQuantityEffectHandler(): ICSaveItemQuantityEffectHandler
    fun itemRowFactory(): ICItemRowFactory
    fun containerAnalyticsService(): ICContainerAnalyticsService
  }
}
