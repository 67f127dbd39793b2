/*
 * Assembles the global home tabs feature for a key. initialize builds analytics, an active-order
 * badge formula, a layout use case, a tab feature factory over the six per-tab factories and a
 * visibility use case. It passes these, with the education store, deals store and tabs event bus,
 * into ICGlobalHomeTabsFormula and turns that formula plus an empty Input into the render model
 * stream. The stream is paired with a view factory holding the component built from the same
 * dependencies and key, so screen and state come from one initialize call.
 */
package com.instacart.client.globalhometabs

import com.instacart.client.android.ICFragmentUseCase
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.deals.ICDealsStore
import com.instacart.client.rate.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

class ICGlobalHomeTabsFeatureFactory : FeatureFactory<ICGlobalHomeTabsFeatureFactory.Dependencies, ICGlobalHomeTabsKey> {

  interface Component

  /**
   * Everything initialize needs is pulled from here; each accessor is called once per built
   * feature, except activeOrderStore(), which is called twice.
   */
  interface Dependencies {
    fun analyticsInterface(): ICAnalyticsInterface
    fun fragmentUseCase(): ICFragmentUseCase
    fun globalHomeLayoutStore(): ICGlobalHomeLayoutStore
    fun dealsStore(): ICDealsStore
    fun activeOrderStore(): ICActiveOrderStore
    fun globalHomeEducationStore(): ICGlobalHomeEducationStore
    fun homeTabsEventBus(): ICGlobalHomeTabsEventBus

    fun homeTabFeatureFactory(): ICHomeTabFeatureFactory
    fun ordersTabFeatureFactory(): ICOrdersTabFeatureFactory
    fun searchTabFeatureFactory(): ICSearchTabFeatureFactory
    fun pickupTabFeatureFactory(): ICPickupTabFeatureFactory
    fun dealsTabFeatureFactory(): ICDealsTabFeatureFactory
    fun exploreTabFeatureFactory(): ICExploreTabFeatureFactory
  }

  override fun initialize(dependencies: Dependencies, key: ICGlobalHomeTabsKey): Feature<*> {
    val component = DaggerICGlobalHomeTabsFeatureFactory_Component(dependencies, key)
    val input = ICGlobalHomeTabsFormula.Input()
    val analytics = ICGlobalHomeTabsAnalytics(dependencies.analyticsInterface())
    val activeOrderStore = dependencies.activeOrderStore()
    val activeOrderBadgeFormula = ICActiveOrderBadgeFormula(dependencies.activeOrderStore())
    val globalHomeLayoutUseCase = ICGlobalHomeLayoutUseCase(dependencies.globalHomeLayoutStore())
    // The six tab factories are passed by position, so their order here must match the
    // ICTabFeatureFactory constructor.
    val tabFeatureFactory = ICTabFeatureFactory(
        key,
        dependencies.homeTabFeatureFactory(),
        dependencies.ordersTabFeatureFactory(),
        dependencies.searchTabFeatureFactory(),
        dependencies.pickupTabFeatureFactory(),
        dependencies.dealsTabFeatureFactory(),
        dependencies.exploreTabFeatureFactory()
    )
    val visibilityUseCase = ICGlobalHomeTabsVisibilityUseCase(key, dependencies.fragmentUseCase())
    val observable = R.layout.toObservable(
        ICGlobalHomeTabsFormula(
            analytics,
            activeOrderStore,
            activeOrderBadgeFormula,
            globalHomeLayoutUseCase,
            tabFeatureFactory,
            visibilityUseCase,
            dependencies.globalHomeEducationStore(),
            dependencies.dealsStore(),
            dependencies.homeTabsEventBus()
        ),
        input
    )
    return Feature(observable, ICGlobalHomeTabsViewFactory(component))
  }
}
