/*
 * Turns an order-items key into a running feature. It builds a Dagger component from the host's
 * dependencies and creates the formula input from the key. It wires an output factory, a query
 * formula and performance analytics into ICOrderItemsFormula, then turns that formula into an
 * observable stream paired with a view factory. Every collaborator comes from the Dependencies
 * interface, which the host must implement. The component reaches only the view factory, while the
 * formula's parts are built by hand here.
 */
package com.instacart.client.orderstatus.items

import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.compose.delegates.ICComposeDelegateFactory
import com.instacart.client.compose.delegates.ICComposeRowAdapterDelegateFactory
import com.instacart.client.compose.delegates.ICComposeSectionDividerAdapterDelegateFactory
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.main.integrations.orderstatus.ICOrderItemsInputFactoryImpl
import com.instacart.client.orderstatus.items.outputs.ICOrderItemsOutputFactory
import com.instacart.client.orderstatus.items.outputs.initial.ICToBeShoppedItemsOutputFactory
import com.instacart.client.orderstatus.items.outputs.shopped.ICShoppedItemSpecFactory
import com.instacart.client.orderstatus.items.outputs.shopped.ICShoppedItemsOutputFactory
import com.instacart.client.ui.WithCoreUI
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

class ICOrderItemsFeatureFactory : FeatureFactory<ICOrderItemsFeatureFactory.Dependencies, ICOrderItemsKey> {

  override fun initialize(dependencies: Dependencies, key: ICOrderItemsKey): Feature<*> {
    val component = DaggerICOrderItemsFeatureFactory_Component.builder()
       .dependencies(dependencies)
       .build()
    // The cast requires the host to return ICOrderItemsInputFactoryImpl; any other implementation
    // throws ClassCastException here, before a formula exists.
    val input = (dependencies.orderStatusItemsInputFactory() as ICOrderItemsInputFactoryImpl).create(key)
    // toObservable runs the formula with the input above and exposes its outputs as an RxJava 3
    // Observable for the Feature. The one image factory instance is shared by the main output
    // factory, the shopped item spec factory and the to-be-shopped output factory.
    return Feature(ICOrderItemsFormula(
          outputFactory = ICOrderItemsOutputFactory(
             resources = dependencies.resourceLocator(),
             dialogFactory = dependencies.dialogRenderModelFactory(),
             imageFactory = dependencies.imageFactory(),
             shoppedItemsFactory = ICShoppedItemsOutputFactory(ICShoppedItemSpecFactory(dependencies.imageFactory())),
             tobeShoppedItemsOutputFactory = ICToBeShoppedItemsOutputFactory(dependencies.imageFactory())
          ),
          dataFormula = ICOrderItemsQueryFormula(
             apolloApi = dependencies.apolloApi(),
             userBundleManager = dependencies.userBundleManager(),
             dataDependencies = dependencies.dataDependenciesFirebase(),
             schedulers = dependencies.appSchedulers()
          ),
          performanceAnalytics = dependencies.performanceAnalyticsService()
       ).toObservable(input),
       ICOrderItemsViewFactory(component)
    )
  }

  /**
   * Everything the feature needs from the host, plus the mixed-in With* interfaces. initialize
   * never calls composeRowDelegateFactory, composeSectionDividerDelegateFactory or
   * composeDelegateFactory.
   */
  interface Dependencies : WithAnalytics, WithContext, WithApi, WithCoreUI {
    fun composeRowDelegateFactory(): ICComposeRowAdapterDelegateFactory
    fun composeSectionDividerDelegateFactory(): ICComposeSectionDividerAdapterDelegateFactory
    fun composeDelegateFactory(): ICComposeDelegateFactory
    fun dialogRenderModelFactory(): ICDialogRenderModelFactory
    fun resourceLocator(): ICResourceLocator
    fun imageFactory(): ICNetworkImageFactory
    fun apolloApi(): ICApolloApi
    /**
     * Its result is passed to ICOrderItemsQueryFormula as dataDependencies.
     */
    fun dataDependenciesFirebase(): ICDataDependenciesUseCase
    /**
     * initialize casts this result to ICOrderItemsInputFactoryImpl before calling create with the
     * key.
     */
    fun orderStatusItemsInputFactory(): ICOrderItemsInputFactory
    fun performanceAnalyticsService(): ICPerformanceAnalyticsService
    fun userBundleManager(): ICUserBundleManager
    fun appSchedulers(): ICAppSchedulers
  }

  /**
   * initialize builds it through DaggerICOrderItemsFeatureFactory_Component, passing Dependencies
   * to the builder.
   */
  interface Component
}
