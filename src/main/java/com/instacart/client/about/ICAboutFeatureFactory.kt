package com.instacart.client.about

import com.instacart.client.ICAppVersion
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.main.integrations.ICAboutInputFactoryImpl
import com.instacart.client.rate.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.FragmentKey
import io.reactivex.rxjava3.core.Observable

class ICAboutFeatureFactory : FeatureFactory {

  interface Dependencies {
    fun aboutInputFactory(): ICAboutInputFactory
    fun resourceLocator(): ICResourceLocator
    fun appVersion(): ICAppVersion
  }

  @dagger.Component(dependencies = [Dependencies::class])
  interface Component

  override fun initialize(dependencies: Any, key: FragmentKey): Feature<*> {
    // Both casts throw ClassCastException if the host passes other dependencies or a key other
    // than ICAboutKey.
    dependencies as Dependencies
    key as ICAboutKey
    val component = DaggerICAboutFeatureFactory_Component.builder()
        .dependencies(dependencies)
        .build()
    // Only the ICAboutInputFactoryImpl implementation can create the input; any other
    // ICAboutInputFactory fails this cast.
    val input = (dependencies.aboutInputFactory() as ICAboutInputFactoryImpl).create(key)
    val stream: Observable<ICAboutRenderModel> = R.layout.toObservable(
        ICAboutFormula(
            resourceLocator = dependencies.resourceLocator(),
            appVersion = dependencies.appVersion()
        ),
        input
    )
    // The view factory gets the Dagger component, and the formula gets its inputs straight from
    // the dependencies.
    return Feature(
        stream,
        ICAboutViewFactory(component)
    )
  }
}
