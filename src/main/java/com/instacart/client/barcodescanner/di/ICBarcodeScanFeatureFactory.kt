/*
 * Builds the barcode scanner feature for one key. It creates a Dagger component from the host
 * dependencies and turns the key into formula input. It then builds the scanner formula from the
 * API server, the permission services and an analytics wrapper. The returned Feature pairs a state
 * stream, made from the formula and the input, with a view factory that holds the component.
 */
package com.instacart.client.barcodescanner.di

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.di.WithApi
import com.instacart.client.barcodescanner.ICBarcodeScannerAnalytics
import com.instacart.client.barcodescanner.ICBarcodeScannerFormula
import com.instacart.client.barcodescanner.ICBarcodeScannerInputFactory
import com.instacart.client.barcodescanner.ICBarcodeScannerKey
import com.instacart.client.barcodescanner.ICBarcodeScannerViewFactory
import com.instacart.client.permission.ICPermissionService
import com.instacart.client.permission.ICRequestPermissionUseCase
import com.instacart.client.rate.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.FragmentKey

class ICBarcodeScanFeatureFactory : FeatureFactory<ICBarcodeScanFeatureFactory.Dependencies, ICBarcodeScannerKey> {
  /**
   * These are the services initialize needs from the host; apiServer() comes from WithApi, since
   * it is not declared here.
   */
  interface Dependencies : WithApi {
    fun barcodeScannerInputFactory(): ICBarcodeScannerInputFactory
    fun permissionService(): ICPermissionService
    fun requestPermissionUseCase(): ICRequestPermissionUseCase
    fun v3AnalyticsTracker(): ICV3AnalyticsTracker
  }

  /**
   * The component has no modules, so it only exposes the host dependencies to the view factory.
   */
  @dagger.Component(
      dependencies = [Dependencies::class],
      modules = [
      ]
  )
  interface Component

  override fun initialize(dependencies: Dependencies, key: ICBarcodeScannerKey): Feature<*> {
    val apiDependencies = dependencies as Dependencies
    val barcodeScannerKey = key as ICBarcodeScannerKey
    val featureComponent = DaggerICBarcodeScanFeatureFactory_Component.builder()
        .dependencies(apiDependencies)
        .build()
    // The input is made from the key, so each screen gets its own input.
    val input = apiDependencies.barcodeScannerInputFactory().create(barcodeScannerKey)

    val formula = ICBarcodeScannerFormula(
        apiServer = apiDependencies.apiServer(),
        permissionService = apiDependencies.permissionService(),
        requestPermissionUseCase = apiDependencies.requestPermissionUseCase(),
        analytics = ICBarcodeScannerAnalytics(apiDependencies.v3AnalyticsTracker())
    )
    return Feature(
        state = R.layout.toObservable(formula, input),
        viewFactory = ICBarcodeScannerViewFactory(featureComponent)
    )
  }
}
