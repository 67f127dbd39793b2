/*
 * Analytics effect that reports an address view for the captured state's address id: a suggestions
 * view when showSuggestions is true, otherwise a form view.
 */
package com.instacart.client.home

import com.instacart.client.address.details.ICAddressDetailsFormula
import com.instacart.formula.Effects

class OnLifecycleAddressDetailsEffects(
  private val showSuggestions: Boolean,
  private val formula: ICAddressDetailsFormula,
  private val state: ICAddressDetailsFormula.State
) : Effects {
  override fun execute() {
    if (showSuggestions) {
      formula.analytics.trackViewSuggestions(state.addressId)
    } else {
      formula.analytics.trackViewForm(state.addressId)
    }
  }
}
