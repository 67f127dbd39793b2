/*
 * Declares the dependency contracts for the legacy order status screen. Dependencies combines
 * shared analytics, context, API, V2 API and core UI groups with the providers this screen needs.
 * Component is an empty marker, and OrderDeliveryFragmentDependencies bundles the collaborators
 * handed to the order delivery fragment.
 */
package com.instacart.client.receipt.di

import com.instacart.client.account.notifications.ICAccountNotificationSettingsUseCase
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.di.WithV2Api
import com.instacart.client.api.v2.ICUserBundleV2UseCase
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.checkout.v2.deliveryoption.ICDeliveryOptionComponent
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.dialog.ICSimpleEditTextEventBus
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.network.ICWebPageRouterFactory
import com.instacart.client.receipt.ICReceiptService
import com.instacart.client.receipt.orderdelivery.ICOrderDeliveryAdapter
import com.instacart.client.receipt.orderdelivery.ICOrderDeliveryFragment
import com.instacart.client.receipt.orderdelivery.ICOrderStatusRouter
import com.instacart.client.receipt.orderdelivery.deliverystep.ICShopperLocationPresenter
import com.instacart.client.ui.WithCoreUI
import javax.inject.Provider

/**
 * The outer class has no members of its own and only groups the nested types.
 */
class ICOrderStatusLegacyDI {
  /**
   * Whatever implements this must supply every inherited group plus each provider method below.
   */
  interface Dependencies :
    WithAnalytics,
    WithContext,
    WithApi,
    WithV2Api,
    WithCoreUI {

    fun orderDeliveryFragmentListener(): ICOrderDeliveryFragment.Listener
    fun performanceAnalyticsService(): ICPerformanceAnalyticsService
    fun timeToInteractiveFormula(): ICTimeToInteractiveFormula
    fun userBundleManager(): ICUserBundleManager
    fun dataDependenciesFirebase(): ICDataDependenciesUseCase
    fun dialogRenderModelFactory(): ICDialogRenderModelFactory
    fun notificationSettingsUseCase(): ICAccountNotificationSettingsUseCase
    fun orderV2Repo(): ICOrderV2Repo
    /**
     * Returns a builder rather than a built component, so the caller configures and builds the
     * delivery option component itself.
     */
    fun deliveryOptionComponent(): ICDeliveryOptionComponent.Builder
    fun webPageRouterFactory(): ICWebPageRouterFactory
    fun bundleV2UseCase(): ICUserBundleV2UseCase
  }

  /**
   * Declares no members.
   */
  interface Component

  /**
   * As a data class, equality, hashCode and copy cover all seven properties. The shopper location
   * presenter is reached through Provider.get() rather than held directly. accessibilityManager is
   * the only var, so it alone can be reassigned after construction.
   */
  data class OrderDeliveryFragmentDependencies(
    val orderDeliveryAdapterListener: ICOrderDeliveryAdapter.Listener,
    val editTextEventBus: ICSimpleEditTextEventBus,
    val shopperLocationPresenter: Provider<ICShopperLocationPresenter>,
    val receiptService: ICReceiptService,
    val resourceLocator: ICResourceLocator,
    val router: ICOrderStatusRouter,
    var accessibilityManager: ICAccessibilityManager
  )
}
