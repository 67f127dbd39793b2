/*
 * Builds the category surface feature for one key: the key becomes the formula's input through the
 * input factory, and the category surface formula is wired from formulas and analytics taken from
 * the dependencies plus a few created here. The formula's output, observed for that fixed input,
 * is paired with a view factory that receives a component made from the same dependencies.
 * Dependencies lists everything the host must supply; the row delegate factories among them are
 * not read by initialize itself.
 */
package com.instacart.client.categorysurface.di

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.categorysurface.ICCategorySurfaceFormula
import com.instacart.client.categorysurface.ICCategorySurfaceInputFactory
import com.instacart.client.categorysurface.ICCategorySurfaceKey
import com.instacart.client.categorysurface.ICCategorySurfaceViewFactory
import com.instacart.client.categorysurface.analytics.ICCategorySurfaceAnalyticsImpl
import com.instacart.client.categorysurface.delegates.ICPillsFlexLayoutDelegateFactory
import com.instacart.client.categorysurface.filters.ICCategorySurfaceFiltersFormula
import com.instacart.client.categorysurface.layout.ICCategorySurfaceLayoutFormula
import com.instacart.client.collectionhub.ICCollectionHubVariantFormula
import com.instacart.client.collectionhub.ICCollectionHubVisualHeaderFormula
import com.instacart.client.expresscreditback.ICExpressCreditBackAdapterDelegateFactory
import com.instacart.client.expresscreditback.ICExpressCreditBackFormula
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.client.retailercollections.ICLoadingCardCarouselRowDelegateFactory
import com.instacart.client.retailercollections.ICLoadingRetailerCollectionsRowDelegateFactory
import com.instacart.client.retailercollections.ICLoadingRetailerRowDelegateFactory
import com.instacart.client.retailercollections.ICRetailerCollectionCarouselDelegateFactory
import com.instacart.client.retailercollections.ICRetailerCollectionsFormula
import com.instacart.client.retailercollections.analytics.ICRetailerCollectionsAnalytics
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

/**
 * Holds no state, so each initialize call builds its own component, input and formula; only what
 * the dependencies themselves return can be shared between features.
 */
object ICCategorySurfaceFeatureFactory : FeatureFactory<ICCategorySurfaceFeatureFactory.Dependencies, ICCategorySurfaceKey> {
  override fun initialize(dependencies: Dependencies, key: ICCategorySurfaceKey): Feature<*> {
    // The component goes only to the view factory below; the formula side is built without it.
    val component: Component = DaggerICCategorySurfaceFeatureFactory_Component(dependencies, null)

    // The key is mapped to input once, and the observable below runs with this single input.
    val input: ICCategorySurfaceFormula.Input = dependencies.categorySurfaceInputFactory()
        .create(key)

    // The layout formula, filters formula and analytics implementation are built here rather than
    // injected: the layout formula needs only the Apollo API, the filters formula takes no
    // arguments, and the page analytics wrap the layout analytics.
    val formula =
        ICCategorySurfaceFormula(
            cartBadgeFormula = dependencies.cartBadgeFormula(),
            loggedInConfiguration = dependencies.loggedInConfigurationFormula(),
            layoutFormula = ICCategorySurfaceLayoutFormula(dependencies.apolloApi()),
            filtersFormula = ICCategorySurfaceFiltersFormula(),
            retailerCollectionsFormula = dependencies.retailerCollectionsFormula(),
            viewAnalyticsTracker = dependencies.viewAnalyticsTracker(),
            categorySurfaceAnalytics = ICCategorySurfaceAnalyticsImpl(
                analytics = ICPageAnalytics(dependencies.layoutAnalytics()),
                retailerCollectionsAnalytics = dependencies.retailerCollectionsAnalytics(),
            ),
            changeRetailerFormula = dependencies.changeRetailerFormula(),
            collectionHubVariantFormula = dependencies.collectionHubVariantFormula(),
            collectionHubVisualHeaderFormula = dependencies.collectionHubVisualHeaderFormula(),
            expressCreditBackFormula = dependencies.expressCreditBackFormula(),
        )
    // Both halves come from the same initialize call, so the view factory gets the component
    // created above.
    return Feature(formula.toObservable(input), ICCategorySurfaceViewFactory(component))
  }

  /**
   * Extends WithAnalytics, so implementers must also satisfy that interface.
   */
  interface Dependencies : WithAnalytics {
    fun cartBadgeFormula(): ICCartBadgeFormula
    fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
    fun apolloApi(): ICApolloApi
    fun changeRetailerFormula(): ICChangeRetailerFormula
    fun collectionHubVariantFormula(): ICCollectionHubVariantFormula
    fun collectionHubVisualHeaderFormula(): ICCollectionHubVisualHeaderFormula
    fun categorySurfaceInputFactory(): ICCategorySurfaceInputFactory
    fun viewAnalyticsTracker(): ICViewAnalyticsTracker
    fun layoutAnalytics(): ICLayoutAnalytics
    fun retailerCollectionsAnalytics(): ICRetailerCollectionsAnalytics
    fun retailerCollectionsFormula(): ICRetailerCollectionsFormula
    /**
     * Not read by initialize, like the other delegate factories below; they are reachable only
     * through the dependencies object given to the component.
     */
    fun trackableRowDelegateFactory(): ICTrackableRowDelegateFactory
    fun retailerCollectionCarouselDelegateFactory(): ICRetailerCollectionCarouselDelegateFactory
    fun loadingRetailerCollectionsRowDelegateFactory(): ICLoadingRetailerCollectionsRowDelegateFactory
    fun loadingCardCarouselRowDelegateFactory(): ICLoadingCardCarouselRowDelegateFactory
    fun loadingRetailerRowDelegateFactory(): ICLoadingRetailerRowDelegateFactory
    fun expressCreditBackDelegateFactory(): ICExpressCreditBackAdapterDelegateFactory
    fun expressCreditBackFormula(): ICExpressCreditBackFormula
    fun pillsFlexLayoutDelegateFactory(): ICPillsFlexLayoutDelegateFactory
  }

  /**
   * Declares no members; it is only built in initialize and handed to the view factory.
   */
  interface Component {}
}
