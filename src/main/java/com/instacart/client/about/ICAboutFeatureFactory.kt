/*
 * Builds the about feature for a given key. It takes the input from the injected input factory,
 * runs ICAboutFormula on that input as an Observable of render models, and pairs that stream with
 * a view factory. The Dagger component created from the same dependencies is passed only to the
 * view factory.
 */
package com.instacart.client.about

import com.instacart.client.ICAppVersion
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.main.integrations.ICAboutInputFactoryImpl
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

class ICAboutFeatureFactory : FeatureFactory<ICAboutFeatureFactory.Dependencies, ICAboutKey> {

  interface Dependencies {
    fun aboutInputFactory(): ICAboutInputFactory
    fun resourceLocator(): ICResourceLocator
    fun appVersion(): ICAppVersion
  }

  /**
   * Has no members, so only the dependencies passed to it are available through it.
   */
  @dagger.Component(dependencies = [Dependencies::class])
  interface Component

  override fun initialize(dependencies: Dependencies, key: ICAboutKey): Feature<*> {
    val component = DaggerICAboutFeatureFactory_Component(dependencies)
    // The dependency is cast to the implementation class to reach create(key), so any other
    // ICAboutInputFactory implementation throws ClassCastException here.
    val input = (dependencies.aboutInputFactory() as ICAboutInputFactoryImpl).create(key)
    // The formula gets its resources and version from the dependencies and is driven by the input
    // created from the key.
    val stream: Observable<ICAboutRenderModel> = ICAboutFormula(
        resourceLocator = dependencies.resourceLocator(),
        appVersion = dependencies.appVersion()
    ).toObservable(input)
    return Feature(
        stream,
        ICAboutViewFactory(component)
    )
  }
}
