/*
 * Turns a current location value into the location search event for a changed current location
 * without effects, by wrapping the reducers given at construction together with the incoming
 * Option.
 */
package com.instacart.client.brandpages

import arrow.core.Option
import com.instacart.client.location.search.ICLocationSearchStateGeneratedReducers
import com.instacart.client.location.search.ICLocationSearchStateGeneratedReducersOnCurrentLocationChangedWithoutEffects
import io.reactivex.rxjava3.functions.Function

class ICCurrentLocationChangedReducer(
  val reducers: ICLocationSearchStateGeneratedReducers,
) : Function<Option<*>, ICLocationSearchStateGeneratedReducersOnCurrentLocationChangedWithoutEffects> {

  /**
   * The Option is passed on as received, whether it is empty or not.
   */
  override fun apply(property: Option<*>): ICLocationSearchStateGeneratedReducersOnCurrentLocationChangedWithoutEffects {
    return ICLocationSearchStateGeneratedReducersOnCurrentLocationChangedWithoutEffects(reducers, property)
  }
}
