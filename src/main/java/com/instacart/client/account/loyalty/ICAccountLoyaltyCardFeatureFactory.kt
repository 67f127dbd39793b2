/*
 * Wires the loyalty-cards feature: the flow component's loyalty formula is turned into an RxJava
 * observable of render models, and a view built from the loyalty-cards layout draws them. The
 * close callback in the formula input passes this key to the flow callbacks, so the flow knows
 * which screen asked to close.
 */
package com.instacart.client.account.loyalty

import com.instacart.client.account.ICAccountFlowFactory
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.ViewFactory
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

class ICAccountLoyaltyCardFeatureFactory :
  FeatureFactory<ICAccountFlowFactory.Component, ICAccountLoyaltyCardFragmentKey> {
  override fun initialize(dependencies: ICAccountFlowFactory.Component, key: ICAccountLoyaltyCardFragmentKey): Feature<*> {
    val model: Observable<ICAccountLoyaltyRenderModel> = dependencies.flowComponent.loyaltyFormula()
      .toObservable(ICAccountLoyaltyFormula.Input {
        dependencies.callbacks.onClose(key)
      })

    return Feature(
      model,
      ViewFactory.fromLayout(R.layout.ic__account_fragment_loyaltycards) {
        // The accessibility controller is looked up from the inflated view's context and wrapped
        // with the key's tag.
        val screen = ICAccountLoyaltyCardsScreen(
          view,
          ICAccessibilitySink(ICAndroidDi.getDependency(view.context, ICAccessibilityController::class), key.tag),
          dependencies.dependencies.addLoyaltyCardScreenOverlayRouterFactory()
        )
        featureView(screen)
      }
    )
  }
}
