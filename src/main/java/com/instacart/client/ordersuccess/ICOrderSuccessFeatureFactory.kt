/*
 * Builds the order-success screen as a Feature: initialize creates a Dagger component from the
 * host's Dependencies, turns the fragment key into formula input, and pairs the formula's state
 * with a view factory. Dependencies is the single source for both the component graph and the view
 * factory, so anything either of them needs must be exposed there. Component exposes only the
 * formula, and every other object is reached through it.
 */
package com.instacart.client.ordersuccess

import com.instacart.analytics.mrc.ICMRCAnalyticsTracker
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.di.WithApi
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.compose.delegates.ICComposeRowAdapterDelegateFactory
import com.instacart.client.compose.delegates.ICComposeSectionTitleAdapterDelegateFactory
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.grid.ICAsyncDependencyService
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.items.pricing.pricingattrsusecase.ICItemPricingAttrsUseCase
import com.instacart.client.main.integrations.ICOrderSuccessInputFactoryImpl
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.pickup.WithPickup
import com.instacart.client.referral.ICReferralFormula
import com.instacart.client.replacements.choice.ICReplacementSelectionSavedRelay
import com.instacart.client.replacements.choice.ICSaveReplacementV3Repository
import com.instacart.client.replacements.ui.ICReplacementsRowAdapterDelegateFactory
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

class ICOrderSuccessFeatureFactory : FeatureFactory<ICOrderSuccessFeatureFactory.Dependencies, ICOrderSuccessKey> {
  /**
   * Builds a new component on every call, so objects the component itself creates are not reused
   * across calls; only what Dependencies returns can be shared.
   */
  override fun initialize(dependencies: Dependencies, key: ICOrderSuccessKey): Feature<*> {
    val component = DaggerICOrderSuccessFeatureFactory_Component(dependencies, null)
    // The interface declares no create method, so this cast requires orderSuccessInputFactory to
    // return ICOrderSuccessInputFactoryImpl; any other implementation throws ClassCastException
    // here.
    val input = (dependencies.orderSuccessInputFactory() as ICOrderSuccessInputFactoryImpl).create(key)
    // Taken from the component, so the formula's constructor dependencies are resolved from the
    // Dependencies methods.
    val formula = component.orderSuccessFormula()

    // The view factory takes its delegate factories from the same dependencies as the component.
    return Feature(formula.state(input), ICOrderSuccessViewFactory(dependencies))
  }

  /**
   * Implemented by the host; each method is a provision that Dagger can inject into the formula,
   * alongside those inherited from WithApi, WithPickup and WithContext.
   */
  interface Dependencies : WithApi,
      WithPickup,
      WithContext {
    /**
     * Declared as the bare interface, but initialize only works when this returns the
     * implementation class it casts to.
     */
    fun orderSuccessInputFactory(): ICOrderSuccessInputFactory
    fun analyticsInterface(): ICAnalyticsInterface
    fun containerFormula(): ICContainerRxFormula
    fun graphQLRequestStore(): ICGraphQLRequestStore
    fun containerAnalyticsService(): ICContainerAnalyticsService
    fun composeRowDelegateFactory(): ICComposeRowAdapterDelegateFactory
    fun composeSectionTitleDelegateFactory(): ICComposeSectionTitleAdapterDelegateFactory
    fun saveReplacementV3Repository(): ICSaveReplacementV3Repository
    fun v3AnalyticsTracker(): ICV3AnalyticsTracker
    fun asyncDependencyService(): ICAsyncDependencyService
    fun mrcAnalyticsTracker(): ICMRCAnalyticsTracker
    fun moduleDataService(): ICModuleDataService
    fun toastManager(): ICToastManager
    fun referralFormula(): ICReferralFormula
    fun loggedInParameterUseCase(): ICLoggedInContainerParameterUseCase
    fun userBundleManager(): ICUserBundleManager
    fun resourceLocator(): ICResourceLocator
    fun imageFactory(): ICNetworkImageFactory
    fun apolloApi(): ICApolloApi
    fun itemPricingAttrsUseCase(): ICItemPricingAttrsUseCase
    fun appSchedulers(): ICAppSchedulers
    fun replacementsRowV4AdapterDelegateFactory(): ICReplacementsRowAdapterDelegateFactory
    fun loadingDelegateFactory(): ICLoadingDelegateFactory
    fun replacementSelectionRelay(): ICReplacementSelectionSavedRelay
    fun dialogRenderModelFactory(): ICDialogRenderModelFactory
  }

  /**
   * No modules are listed, so every binding comes either from a Dependencies method or from a type
   * Dagger can construct by itself.
   */
  @dagger.Component(
      dependencies = [Dependencies::class]
  )
  interface Component {

    /**
     * The only entry point into the graph; initialize calls it once per component.
     */
    fun orderSuccessFormula(): ICOrderSuccessFormula
  }
}
