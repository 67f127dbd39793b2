/*
 * Declares the dependency contracts for the order status screen: Dependencies lists what a parent
 * graph must supply, and Component lists what the screen's view reads. Both declare mapDelegate
 * and orderAppeasementBannerDelegateFactory with the same types, so one instance of each can be
 * supplied through Dependencies and handed back through Component. Nothing here builds an object;
 * an implementing graph supplies every instance.
 */
package com.instacart.client.orderstatus

import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.order.appeasement.ICOrderAppeasementBannerFormula
import com.instacart.client.order.appeasement.ICOrderAppeasementDelegateFactory
import com.instacart.client.orderstatus.gifting.ICGiftOrderDetailsFormula
import com.instacart.client.orderstatus.trigger.ICOrderStatusVisibleUseCase
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.ui.WithCoreUI
import com.instacart.maps.ICMapDelegate

interface ICOrderStatusDI {

  /**
   * An implementer must also satisfy WithAnalytics, WithContext, WithApi and WithCoreUI, so a
   * member added here or to those interfaces becomes required of every graph that provides this
   * screen.
   */
  interface Dependencies : WithAnalytics, WithContext, WithApi, WithCoreUI {
    fun giftOrderDetailsFormula(): ICGiftOrderDetailsFormula
    fun timeToInteractiveFormula(): ICTimeToInteractiveFormula
    fun orderAppeasementBannerFormula(): ICOrderAppeasementBannerFormula
    fun toastManager(): ICToastManager
    fun orderStatusAnalytics(): ICOrderStatusAnalytics
    fun dataDependenciesFirebase(): ICDataDependenciesUseCase
    fun resourceLocator(): ICResourceLocator
    fun orderAppeasementBannerDelegateFactory(): ICOrderAppeasementDelegateFactory
    fun performanceAnalyticsService(): ICPerformanceAnalyticsService
    fun orderStatusVisibleUseCase(): ICOrderStatusVisibleUseCase
    fun orderStatusHost(): ICOrderStatusHost
    fun appSchedulers(): ICAppSchedulers
    fun apolloApi(): ICApolloApi
    fun userBundleManager(): ICUserBundleManager
    fun apiUrlInterface(): ICApiUrlInterface
    fun orderV2Repo(): ICOrderV2Repo
    fun dialogRenderModelFactory(): ICDialogRenderModelFactory
    fun mapDelegate(): ICMapDelegate
  }

  /**
   * The component of this screen's dependency graph; the screen's view takes these from it.
   */
  interface Component {
    /**
     * If one class implements both interfaces, this member and the next merge with their namesakes
     * in Dependencies, so their return types must stay identical.
     */
    fun mapDelegate(): ICMapDelegate
    fun orderAppeasementBannerDelegateFactory(): ICOrderAppeasementDelegateFactory
  }
}
