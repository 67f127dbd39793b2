/*
 * Builds the special request screen as a formula-backed Feature from a key and its dependencies.
 * initialize builds the component for the view side, turns the key into formula input, and wires
 * the formula with its repo, image upload, send use case and analytics. It then pairs the
 * formula's observable output with the view factory.
 */
package com.instacart.client.browse.search.specialrequest

import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.authv4.resetpassword.ICSpecialRequestViewFactory
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.imageupload.ICImageUploadUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.main.integrations.ICSpecialRequestInputFactoryImpl
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

class ICSpecialRequestFeatureFactory :
  FeatureFactory<ICSpecialRequestFeatureFactory.Dependencies, ICSpecialRequestKey> {

  override fun initialize(dependencies: Dependencies, key: ICSpecialRequestKey): Feature<*> {
    val component = DaggerICSpecialRequestFeatureFactory_Component
      .builder()
      .dependencies(dependencies)
      .build()

    // The cast ties this factory to ICSpecialRequestInputFactoryImpl; any other implementation of
    // the dependency throws ClassCastException here.
    val input = (dependencies.specialRequestInputFactory() as ICSpecialRequestInputFactoryImpl).create(key)

    // The same apolloApi accessor feeds both the repo and the send use case.
    val formula = ICSpecialRequestFormula(
      dependencies.loggedInConfigurationFormula(),
      ICSpecialRequestRepo(
        dependencies.resourceLocator(),
        dependencies.fetchContainerUseCase(),
        dependencies.apolloApi()
      ),
      dependencies.imageUploadUseCase(),
      ICSendSpecialRequestUseCase(
        apiServer = dependencies.apiServer(),
        apolloApi = dependencies.apolloApi(),
        specialRequestHost = dependencies.specialRequestHost()
      ),
      ICSpecialRequestAnalytics(dependencies.analyticsInterface())
    )

    // toObservable runs the formula with this input, and the view factory gets the component built
    // above.
    return Feature(formula.toObservable(input), ICSpecialRequestViewFactory(component))
  }

  interface Component

  /**
   * The host must supply these alongside the API and analytics accessors from WithApi and
   * WithAnalytics.
   */
  interface Dependencies : WithApi, WithAnalytics {
    fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
    fun apolloApi(): ICApolloApi
    fun fetchContainerUseCase(): ICFetchContainerUseCase
    fun imageUploadUseCase(): ICImageUploadUseCase
    fun specialRequestHost(): ICSpecialRequestHost
    fun resourceLocator(): ICResourceLocator
    fun specialRequestInputFactory(): ICSpecialRequestInputFactory
  }
}
