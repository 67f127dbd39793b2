/*
 * Builds the brand pages screen for an ICBrandPagesKey by wiring the host's dependencies into a
 * formula and a view factory. initialize first creates a Dagger component that re-exposes the
 * divider and trackable row delegate factories. It then creates the formula input from the key and
 * assembles ICBrandPagesFormula from injected formulas plus repos built here over the Apollo API.
 * Finally it returns a Feature that pairs the formula's observable output with a view factory
 * holding the component.
 */
package com.instacart.client.brandpages

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImagesFormula
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.loggedin.ICChangeRetailerUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.main.integrations.ICBrandPagesInputFactoryImpl
import com.instacart.client.retailers.ui.ICStoreRowFactory
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

class ICBrandPagesFeatureFactory : FeatureFactory<ICBrandPagesFeatureFactory.Dependencies, ICBrandPagesKey> {
  /**
   * Supplied by the host; the Component below takes it as its dependency and can only hand out
   * what it declares.
   */
  interface Dependencies {
    fun brandPagesInputFactory(): ICBrandPagesInputFactory
    fun cartBadgeFormula(): ICCartBadgeFormula
    fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
    fun storeRowFactory(): ICStoreRowFactory
    fun changeRetailerUseCase(): ICChangeRetailerUseCase
    fun apolloApi(): ICApolloApi
    fun crossRetailerProductImagesFormula(): ICCrossRetailerProductImagesFormula
    fun dividerDelegateFactory(): ICDividerDelegateFactory
    fun trackableDelegateFactory(): ICTrackableRowDelegateFactory
  }

  /**
   * Exposes just the two delegate factories that ICBrandPagesViewFactory receives through the
   * component.
   */
  @dagger.Component(dependencies = [Dependencies::class])
  interface Component {
    fun dividerDelegateFactory(): ICDividerDelegateFactory
    fun trackableDelegateFactory(): ICTrackableRowDelegateFactory
  }

  override fun initialize(dependencies: Dependencies, key: ICBrandPagesKey): Feature<*> {
    val component = DaggerICBrandPagesFeatureFactory_Component.builder().dependencies(dependencies).build()
    // The cast requires the host to supply ICBrandPagesInputFactoryImpl; any other implementation
    // throws ClassCastException here.
    val input = (dependencies.brandPagesInputFactory() as ICBrandPagesInputFactoryImpl).create(key)
    val formula = ICBrandPagesFormula(
        dependencies.cartBadgeFormula(),
        dependencies.loggedInConfigurationFormula(),
        ICBrandPagesRenderModelGenerator(
            dependencies.storeRowFactory(),
            dependencies.changeRetailerUseCase()
        ),
        ICBrandPagesRetailerInfoFormula(ICBrandPagesRepo(dependencies.apolloApi(), ICAvailableRetailerServicesRepo(dependencies.apolloApi()))),
        dependencies.crossRetailerProductImagesFormula()
    )
    // toObservable runs the formula against the input built from the key.
    return Feature(
        formula.toObservable(input),
        ICBrandPagesViewFactory(component)
    )
  }
}
