/*
 * Builds the auth home screen feature. initialize wires the injected dependencies into a Dagger
 * component for the view side and an ICAuthHomeFormula for state, then pairs the formula's
 * observable output with a view factory. Dependencies supplies every collaborator, while Component
 * exposes only the row binder to the view factory.
 */
package com.instacart.client.authv4.home

import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.home.analytics.ICAuthHomeAnalytics
import com.instacart.client.authv4.integrations.ICAuthHomeInputFactoryImpl
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowBinder
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

class ICAuthHomeFeatureFactory : FeatureFactory<ICAuthHomeFeatureFactory.Dependencies, ICAuthHomeKey> {

  interface Dependencies {
    fun actionableRowBinder(): ICAuthActionableRowBinder
    fun authHomeInputFactory(): ICAuthHomeInputFactory
    fun authHomeAnalytics(): ICAuthHomeAnalytics
    fun authLayoutFormula(): ICAuthLayoutFormula
    fun couponRedemptionPendingDeeplinkStore(): ICCouponRedemptionPendingDeeplinkStore
  }

  override fun initialize(dependencies: Dependencies, key: ICAuthHomeKey): Feature<*> {
    val component = DaggerICAuthHomeFeatureFactory_Component.builder()
      .dependencies(dependencies)
      .build()

    // Casts to the concrete implementation, so any other ICAuthHomeInputFactory passed in throws
    // ClassCastException here.
    val input = (dependencies.authHomeInputFactory() as ICAuthHomeInputFactoryImpl).create(key)

    // The formula runs against the key-specific input, and toObservable exposes its output stream
    // to Feature.
    val observable = ICAuthHomeFormula(
      dependencies.authLayoutFormula(),
      dependencies.authHomeAnalytics(),
      dependencies.couponRedemptionPendingDeeplinkStore()
    ).toObservable(input)

    val factory = ICAuthHomeViewFactory(component, key)

    return Feature(observable, factory)
  }

  interface Component {
    fun actionableRowBinder(): ICAuthActionableRowBinder
  }
}
