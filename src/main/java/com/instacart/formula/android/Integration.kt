package com.instacart.formula.android

import com.instacart.formula.android.views.FragmentContractViewFactory
import io.reactivex.rxjava3.core.Observable

/**
 * A feature factory for a [FragmentContract]: it gives the render models, and the contract gives
 * the view.
 */
abstract class Integration<Component, Key : FragmentKey, Output : Any> : FeatureFactory<Component, Key> {

  abstract fun create(component: Component, key: Key): Observable<out Output>

  @Suppress("UNCHECKED_CAST")
  final override fun initialize(dependencies: Component, key: Key): Feature<*> {
    return Feature(
      create(dependencies, key) as Observable<Output>,
      FragmentContractViewFactory(key as FragmentContract<Output>)
    )
  }
}
