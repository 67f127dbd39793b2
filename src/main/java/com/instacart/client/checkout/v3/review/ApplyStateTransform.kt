/*
 * Acts as the scan accumulator for the checkout row, applying each emitted transform to the
 * previous state.
 */
package com.instacart.client.checkout.v3.review

import io.reactivex.rxjava3.functions.BiFunction

internal object ApplyStateTransform : BiFunction<
  ICCheckoutItemFormula.State,
  ((ICCheckoutItemFormula.State) -> ICCheckoutItemFormula.State),
  ICCheckoutItemFormula.State> {
  override fun apply(t1: ICCheckoutItemFormula.State, t2: (ICCheckoutItemFormula.State) -> ICCheckoutItemFormula.State): ICCheckoutItemFormula.State {
    // The transform alone decides the next state.
    return t2.invoke(t1)
  }
}
