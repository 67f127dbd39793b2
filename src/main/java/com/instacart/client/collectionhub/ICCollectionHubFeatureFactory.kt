/*
 * Builds the collection hub screen. initialize combines a generated component and the
 * host-supplied Dependencies into the sub-formulas, the render model generator and the top-level
 * ICCollectionHubFormula. It then pairs that formula's observable with a view factory as a
 * Feature. Dependencies lists what the host must supply, and Component is what the view factory
 * reads. Repo and analytics objects are requested from the component once per consumer; whether
 * those calls return a shared instance depends on the component's scoping.
 */
package com.instacart.client.collectionhub

import android.content.Context
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.cart.ICCartManager
import com.instacart.client.collectionhub.childcollections.ICCollectionHubChildCollectionFormula
import com.instacart.client.collectionhub.childcollections.ICCollectionHubCollectionProductsFormula
import com.instacart.client.collectionhub.data.ICCollectionHubDataFormula
import com.instacart.client.collectionhub.data.ICCollectionHubInputFactory
import com.instacart.client.collectionhub.layout.ICCollectionHubLayoutFormula
import com.instacart.client.collectionhub.onload.ICCollectionHubOnLoadModalFormula
import com.instacart.client.collectionhub.overviewtab.ICCollectionHubOverviewTabFormula
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubChildCollectionCtaRenderModelFactory
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubHeaderRenderModelFactoryImpl
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubItemCardLayoutFactory
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubPlacementHeaderRenderModelFactory
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubRenderModelGenerator
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubStoreRowFactory
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubTabsRenderModelFactory
import com.instacart.client.collectionhub.rendermodel.ICValuePropBannerRenderModelFactory
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.deals.ICDealsOptions
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.dismissableplacement.ICTrackDismissablePlacementUseCase
import com.instacart.client.flashsale.ICFlashSaleRowFormula
import com.instacart.client.flashsale.ICFlashSaleSectionRowDelegateFactory
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.main.integrations.ICCollectionHubInputFactoryImpl
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.rate.R
import com.instacart.client.retailers.ui.ICStoreRowFactory
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardGridDelegateFactory
import com.instacart.client.ui.valuepropbanner.ICValuePropBannerDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import javax.inject.Provider

class ICCollectionHubFeatureFactory : FeatureFactory<ICCollectionHubFeatureFactory.Dependencies, ICCollectionHubKey> {
  /**
   * Pairs a nullable Component with a Provider that creates ICCollectionHubFormula instances when
   * asked.
   */
  class ComponentDelegate(
    val component: ICCollectionHubFeatureFactory.Component?,
    val formulaProvider: Provider<ICCollectionHubFormula>
  )

  /**
   * Objects are built bottom-up: each is created only after everything it takes, ending with the
   * hub formula and view factory. The key reaches only the input produced by the input factory.
   */
  override fun initialize(dependencies: Dependencies, key: ICCollectionHubKey): Feature<*> {
    /**
     * The component is built directly from the dependencies. It supplies the repo and analytics
     * objects, and it is also the Component handed to the view factory.
     */
    val component = DaggerICCollectionHubFeatureFactory_Component(dependencies)
    val collectionHubInputFactory = dependencies.collectionHubInputFactory()
    /**
     * The cast requires the host's input factory to be ICCollectionHubInputFactoryImpl; any other
     * implementation throws ClassCastException. create(key) runs with that impl as receiver, and
     * its result becomes the input passed to toObservable.
     */
    val formula = with(collectionHubInputFactory as ICCollectionHubInputFactoryImpl) { create(key) }
    val loggedInFormula = dependencies.loggedInFormula()
    val collectionHubRepoImpl = component.iCCollectionHubRepoImpl()
    val iCCollectionHubLayoutFormula = ICCollectionHubLayoutFormula(collectionHubRepoImpl)
    val collectionHubRepoImpl1 = component.iCCollectionHubRepoImpl()
    val apollo = dependencies.apollo()
    /**
     * The data formula reads hub data through the repo, and reads retailer services through a new
     * ICAvailableRetailerServicesRepo built on the apollo client.
     */
    val iCCollectionHubDataFormula = ICCollectionHubDataFormula(
      collectionHubRepoImpl1, ICAvailableRetailerServicesRepo(apollo))
    val storeRowFactory = dependencies.storeRowFactory()
    val iCCollectionHubAnalytics = component.iCCollectionHubAnalytics()
    /**
     * Store rows come from the host's generic store row factory wrapped with hub analytics.
     */
    val iCCollectionHubStoreRowFactory = ICCollectionHubStoreRowFactory(
      storeRowFactory, iCCollectionHubAnalytics)
    val iCCollectionHubHeaderRenderModelFactoryImpl = ICCollectionHubHeaderRenderModelFactoryImpl()
    val itemCardLayoutFormula = dependencies.itemCardLayoutFormula()
    val collectionHubRepoImpl2 = component.iCCollectionHubRepoImpl()
    val iCCollectionHubCollectionProductsFormula = ICCollectionHubCollectionProductsFormula(
      collectionHubRepoImpl2)
    val dealsOptions = dependencies.dealsOptions()
    val iCCollectionHubAnalytics1 = component.iCCollectionHubAnalytics()
    /**
     * The child collection formula combines item card layouts, per-collection product loading,
     * deals options and analytics. The item card layout factory on the next line wraps it.
     */
    val iCCollectionHubChildCollectionFormula = ICCollectionHubChildCollectionFormula(itemCardLayoutFormula, iCCollectionHubCollectionProductsFormula, dealsOptions, iCCollectionHubAnalytics1)
    val iCCollectionHubItemCardLayoutFactory = ICCollectionHubItemCardLayoutFactory(iCCollectionHubChildCollectionFormula)
    val pageAnalytics = dependencies.pageAnalytics()
    val iCValuePropBannerRenderModelFactory = ICValuePropBannerRenderModelFactory(pageAnalytics)
    val resourceLocator = dependencies.resourceLocator()
    val iCCollectionHubTabsRenderModelFactory = ICCollectionHubTabsRenderModelFactory(resourceLocator)
    val iCCollectionHubAnalytics2 = component.iCCollectionHubAnalytics()
    val iCCollectionHubChildCollectionCtaRenderModelFactory =
      ICCollectionHubChildCollectionCtaRenderModelFactory(iCCollectionHubAnalytics2)
    val iCCollectionHubPlacementHeaderRenderModelFactory = ICCollectionHubPlacementHeaderRenderModelFactory()
    /**
     * The seven factories are passed positionally, so their order must match the generator's
     * constructor parameters.
     */
    val iCCollectionHubRenderModelGenerator = ICCollectionHubRenderModelGenerator(
      iCCollectionHubStoreRowFactory, iCCollectionHubHeaderRenderModelFactoryImpl,
      iCCollectionHubItemCardLayoutFactory, iCValuePropBannerRenderModelFactory,
      iCCollectionHubTabsRenderModelFactory, iCCollectionHubChildCollectionCtaRenderModelFactory,
      iCCollectionHubPlacementHeaderRenderModelFactory)
    val changeRetailerFormula = dependencies.changeRetailerFormula()
    val cartBadgeFormula = dependencies.cartBadgeFormula()
    val flashSaleRowFormula = dependencies.flashSaleFormula()
    val iCCollectionHubAnalytics3 = component.iCCollectionHubAnalytics()
    val pathMetricsFactory = dependencies.pathMetricsFactory()
    val cartManager = dependencies.cartManager()
    val collectionHubRepoImpl3 = component.iCCollectionHubRepoImpl()
    /**
     * The overview tab and on-load modal formulas each read from the repo through their own
     * component call.
     */
    val iCCollectionHubOverviewTabFormula = ICCollectionHubOverviewTabFormula(collectionHubRepoImpl3)
    val collectionHubRepoImpl4 = component.iCCollectionHubRepoImpl()
    val iCCollectionHubOnLoadModalFormula = ICCollectionHubOnLoadModalFormula(collectionHubRepoImpl4)
    val trackDismissablePlacementUseCase = dependencies.trackDismissablePlacementUseCase()
    val resourceLocator1 = dependencies.resourceLocator()
    /**
     * The top-level formula receives the logged-in, layout, data, change-retailer, cart badge and
     * flash sale formulas. It also receives the render model generator, analytics, path metrics
     * factory, cart manager, overview tab and modal formulas, placement tracking and the resource
     * locator. All 14 arguments are positional.
     */
    val iCCollectionHubFormula = ICCollectionHubFormula(loggedInFormula, iCCollectionHubLayoutFormula, iCCollectionHubDataFormula, iCCollectionHubRenderModelGenerator, changeRetailerFormula, cartBadgeFormula, flashSaleRowFormula, iCCollectionHubAnalytics3, pathMetricsFactory, cartManager, iCCollectionHubOverviewTabFormula, iCCollectionHubOnLoadModalFormula, trackDismissablePlacementUseCase, resourceLocator1)
    /**
     * The view factory gets only the component, so it must get its context and row delegate
     * factories through the Component interface.
     */
    val iCCollectionHubViewFactory = ICCollectionHubViewFactory(component)
    /**
     * toObservable combines the hub formula with the keyed input into an observable, and Feature
     * pairs that observable with the view factory.
     */
    return Feature(R.layout.toObservable(
      iCCollectionHubFormula, formula), iCCollectionHubViewFactory)
  }

  /**
   * These are the host-supplied services; WithContext adds the Android context. The five delegate
   * factory methods are never called in initialize. They share names and types with the Component
   * methods that the view factory reads.
   */
  interface Dependencies : WithContext {
    fun apollo(): ICApolloApi

    fun cartBadgeFormula(): ICCartBadgeFormula

    fun cartManager(): ICCartManager

    fun changeRetailerFormula(): ICChangeRetailerFormula

    /**
     * The declared type is the interface, but initialize casts the result to
     * ICCollectionHubInputFactoryImpl, so the host must return that class.
     */
    fun collectionHubInputFactory(): ICCollectionHubInputFactory

    fun dealsOptions(): ICDealsOptions

    fun flashSaleFormula(): ICFlashSaleRowFormula

    fun flashSaleRowDelegateFactorry(): ICFlashSaleSectionRowDelegateFactory

    fun itemCardCarouselDelegateFactory(): ICItemCardCarouselDelegateFactory

    fun itemCardGridDelegateFactory(): ICItemCardGridDelegateFactory

    fun itemCardLayoutFormula(): ICItemCardLayoutFormula

    fun loggedInFormula(): ICLoggedInConfigurationFormula

    fun pageAnalytics(): ICPageAnalytics

    /**
     * This returns a factory rather than metrics; initialize passes it unchanged to the hub
     * formula.
     */
    fun pathMetricsFactory(): ICPathMetrics.Factory

    /**
     * initialize calls this twice: once for the tabs render model factory and once for the hub
     * formula.
     */
    fun resourceLocator(): ICResourceLocator

    fun storeRowFactory(): ICStoreRowFactory

    fun trackDismissablePlacementUseCase(): ICTrackDismissablePlacementUseCase

    fun trackableRowDelegateFactory(): ICTrackableRowDelegateFactory

    fun valuePropBannerDelegateFactory(): ICValuePropBannerDelegateFactory
  }

  /**
   * Hands the view factory the dependencies' context and row delegate factories.
   */
  interface Component {
    /**
     * The view factory uses this context together with the delegate factories below.
     */
    fun context(): Context
    fun itemCardCarouselDelegateFactory(): ICItemCardCarouselDelegateFactory
    fun itemCardGridDelegateFactory(): ICItemCardGridDelegateFactory
    fun flashSaleRowDelegateFactorry(): ICFlashSaleSectionRowDelegateFactory
    fun valuePropBannerDelegateFactory(): ICValuePropBannerDelegateFactory
    fun trackableRowDelegateFactory(): ICTrackableRowDelegateFactory
  }
}
