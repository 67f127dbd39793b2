/*
 * Builds the sort-filter feature for one key. It creates the formula from the injected resource
 * locator and event bus, and gets a router for the key. It then feeds the key's values plus the
 * router's reset and apply callbacks into the formula as input. The formula's output stream drives
 * an ICSortFilterScreen inflated from the sort-filter layout.
 */
package com.instacart.client.sortfilter

import com.instacart.client.main.integrations.ICSortFilterRouterFactoryImpl
import com.instacart.client.starmarket.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.ViewFactory
import com.instacart.formula.rxjava3.toObservable

class ICSortFilterFeatureFactory : FeatureFactory<ICSortFilterDI.Dependencies, ICSortFilterKey> {

  override fun initialize(dependencies: ICSortFilterDI.Dependencies, key: ICSortFilterKey): Feature<*> {
    val formula = ICSortFilterFormula(dependencies.resourceLocator(), dependencies.sortFilterEventBus())
    // The cast requires the injected factory to be an ICSortFilterRouterFactoryImpl; any other
    // implementation throws ClassCastException here.
    val router = (dependencies.sortFilterRouterFactory() as ICSortFilterRouterFactoryImpl).createRouter(key)
    return Feature(
      formula.toObservable(
        ICSortFilterFormula.Input(
          requestKey = key.requestKey,
          selections = key.selections,
          uiInput = key.uiInput,
          resetFilterSelections = key.resetFilterSelection,
          onReset = router.onReset,
          onApply = router.onApply
        )
      ),
      ViewFactory.fromLayout(R.layout.ic__sortfilter_screen) {
        featureView(ICSortFilterScreen(view))
      }
    )
  }
}
