/*
 * Passes a Boolean through unchanged, so a filter using it keeps only true values.
 */
package com.instacart.client.checkout.v2.deliveryoption

import io.reactivex.rxjava3.functions.Predicate

internal object ICDeliveryOptionLoadedPredicate: Predicate<Boolean> {
  override fun test(loaded: Boolean): Boolean {
    return loaded
  }
}
