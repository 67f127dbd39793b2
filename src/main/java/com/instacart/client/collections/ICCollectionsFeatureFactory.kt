/*
 * Builds the collections feature for a key. A generated component is created from the
 * dependencies, a view factory inflates the collections screen layout and wraps it in
 * ICCollectionsScreen with an adapter factory, and the key's subtype picks which formula runs.
 * Each branch builds its input through the input factory, wires the formula from
 * component-provided pieces (repo, header section, collection items formula) and
 * dependency-provided analytics, and turns it into an observable of render models that the feature
 * pairs with the view factory. ComponentDelegate offers the same screen and state construction for
 * the departments-and-aisles formula through a provider.
 */
package com.instacart.client.collections

import android.view.View
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.collections.featureditems.ICFeaturedItemsListFormula
import com.instacart.client.collections.featureditems.ICFeaturedItemsListRenderModelGenerator
import com.instacart.client.collections.youritems.ICYourItemsFormula
import com.instacart.client.collections.youritems.ICYourItemsRenderModelGenerator
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.flashsale.ICFlashSaleRowFormula
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.main.integrations.ICCollectionsInputFactoryImpl
import com.instacart.client.sortfilter.ICSortFilterEventBus
import com.instacart.client.starmarket.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.views.DelegateLayoutViewFactory
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Provider

object ICCollectionsFeatureFactory : FeatureFactory<ICCollectionsFeatureFactory.Dependencies, ICCollectionsKey> {
  override fun initialize(dependencies: Dependencies, key: ICCollectionsKey): Feature<*> {
    // The component takes the dependencies directly, and ComponentDelegate.screen later reads them
    // back from it.
    val component = DaggerICCollectionsFeatureFactory_Component(dependencies)
    val view = DelegateLayoutViewFactory(R.layout.ic__collections_screen) { view ->
      view.featureView(ICCollectionsScreen(view.view, dependencies.adapterFactory()))
    }
    // The when is used as a value with no else branch, so a new key subtype must get a branch here
    // for this to compile.
    val observable = when (key) {
      is ICCollectionsKey.DepartmentsAndAisles -> {
        // The cast requires the dependencies to supply ICCollectionsInputFactoryImpl; any other
        // ICCollectionsInputFactory makes this throw ClassCastException, and the same cast repeats
        // in every branch.
        val input = (dependencies.collectionsInputFactory() as ICCollectionsInputFactoryImpl).create(key)
          // The featured, sale and your-items child formulas each take the collections repo from
          // the component, and the featured and your-items formulas both take the item card
          // formula from the dependencies.
          ICCollectionsDepartmentsAndAislesFormula(
              loggedInConfigurationFormula = dependencies.loggedInConfigurationFormula(),
              headerSection = component.iCHeaderSection(),
              heroBannerRenderModelGenerator = dependencies.heroBannerRenderModelGenerator(),
              tabNavigationSection = ICTabNavigationSection(
                  layoutAnalytics = dependencies.layoutAnalytics()
              ),
              collectionsRepo = component.iCCollectionsRepo(),
              pathMetricsFactory = dependencies.pathMetricsFactory(),
              layoutAnalytics = dependencies.layoutAnalytics(),
              featuredItemsListFormula = ICFeaturedItemsListFormula(
                  repo = component.iCCollectionsRepo(),
                  renderModelGenerator = ICFeaturedItemsListRenderModelGenerator(),
                  itemCardCarouselFormula = dependencies.itemCardFormula()
              ),
              saleItemsListFormula = ICSalesItemsListFormula(
                  repo = component.iCCollectionsRepo(),
                  collectionItemsFormula = component.iCCollectionItemsFormula()
              ),
              yourItemsFormula = ICYourItemsFormula(
                  repo = component.iCCollectionsRepo(),
                  renderModelGenerator = ICYourItemsRenderModelGenerator(),
                  itemCardCarouselFormula = dependencies.itemCardFormula()
              ),
              resourceLocator = dependencies.resourceLocator(),
              flashSaleRowFormula = dependencies.flashSaleFormula(),
              collectionItemsFormula = component.iCCollectionItemsFormula()
          ).toObservable(input)
      }
      is ICCollectionsKey.Shelf -> {
        val input = (dependencies.collectionsInputFactory() as ICCollectionsInputFactoryImpl).create(key)
        // The shelf formula adds the filter section and the sort-filter event bus, which no other
        // branch receives.
        ICCollectionsShelfFormula(
            loggedInConfigurationFormula = dependencies.loggedInConfigurationFormula(),
            collectionItemsFormula = component.iCCollectionItemsFormula(),
            headerSection = component.iCHeaderSection(),
            collectionsRepo = component.iCCollectionsRepo(),
            filterSection = component.iCFilterSection(),
            filterEventBus = dependencies.sortFilterEventBus(),
            pathMetricsFactory = dependencies.pathMetricsFactory(),
            layoutAnalytics = dependencies.layoutAnalytics()
        ).toObservable(input)
      }
      is ICCollectionsKey.FromIds -> {
        val input = (dependencies.collectionsInputFactory() as ICCollectionsInputFactoryImpl).create(key)
        // Items built from ids need no logged-in configuration, repo or path metrics; only the
        // item, header and layout analytics pieces are passed.
        ICCollectionFromItemIdsFormula(
            collectionItemsFormula = component.iCCollectionItemsFormula(),
            headerSection = component.iCHeaderSection(),
            layoutAnalytics = dependencies.layoutAnalytics()
        ).toObservable(input)
      }
      is ICCollectionsKey.Dynamic -> {
        val input = (dependencies.collectionsInputFactory() as ICCollectionsInputFactoryImpl).create(key)
        // Same wiring as the shelf branch, minus the filter section and event bus.
        ICDynamicCollectionFormula(
            loggedInConfigurationFormula = dependencies.loggedInConfigurationFormula(),
            collectionItemsFormula = component.iCCollectionItemsFormula(),
            headerSection = component.iCHeaderSection(),
            collectionsRepo = component.iCCollectionsRepo(),
            pathMetricsFactory = dependencies.pathMetricsFactory(),
            layoutAnalytics = dependencies.layoutAnalytics()
        ).toObservable(input)
      }
    }

    return Feature(observable, view)
  }

  /**
   * Pairs a component with a provider of the departments-and-aisles formula so callers can build
   * the screen and its render model stream separately.
   */
  class ComponentDelegate(
      val component: Component,
      val formulaProvider: Provider<ICCollectionsDepartmentsAndAislesFormula>
  ) {
    fun screen(view: View): ICCollectionsScreen {
      // The cast requires the generated component, since only it exposes the dependencies that
      // hold the adapter factory; any other Component implementation throws ClassCastException.
      val component = component as DaggerICCollectionsFeatureFactory_Component
      return ICCollectionsScreen(view, component.dependencies.adapterFactory())
    }

    fun state(input: ICCollectionsDepartmentsAndAislesFormula.Input): Observable<ICCollectionsRenderModel> {
      // Gets a formula from the provider on every call and runs it with the given input as a
      // render model observable.
      return formulaProvider.get().toObservable(input)
    }
  }

  interface Component

  /**
   * Supplies the collaborators the branches above pull in; the generated component receives this
   * object, and ComponentDelegate reads adapterFactory from it.
   */
  interface Dependencies : WithContext, WithAnalytics {
    fun cartBadgeFormulaChild(): ICCartBadgeFormula
    fun apolloApi(): ICApolloApi
    fun collectionsInputFactory(): ICCollectionsInputFactory
    fun itemCardGenerator(): ICItemCardGenerator
    fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
    fun heroBannerRenderModelGenerator(): ICHeroBannerRenderModelGenerator
    fun adapterFactory(): ICCollectionsAdapterFactory
    fun sortFilterEventBus(): ICSortFilterEventBus
    fun itemCardFormula(): ICItemCardLayoutFormula
    fun pathMetricsFactory(): ICPathMetrics.Factory
    fun layoutAnalytics(): ICLayoutAnalytics
    fun resourceLocator(): ICResourceLocator
    fun flashSaleFormula(): ICFlashSaleRowFormula
  }
}
