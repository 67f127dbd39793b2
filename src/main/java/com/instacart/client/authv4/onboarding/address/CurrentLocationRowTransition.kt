/*
 * Handles a tap on the current-location row. If the current-location output already holds a
 * location, the tap is handled exactly like picking that location, through the shared
 * handleLocationPick transition. Otherwise it only reports the unavailable case to analytics.
 */
package com.instacart.client.authv4.onboarding.address

import com.instacart.client.authv4.onboarding.address.analytics.ICAuthOnboardingAddressAnalytics
import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation
import com.instacart.client.location.current.ICCurrentLocationFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class CurrentLocationRowTransition(
  private val currentLocation: ICCurrentLocationFormula.Output,
  private val handleLocationPick: Transition<ICAuthOnboardingAddressFormula.Input, ICAuthOnboardingAddressFormula.State, AddressAutocompleteLocation>,
  private val analytics: ICAuthOnboardingAddressAnalytics
) : Transition<ICAuthOnboardingAddressFormula.Input, ICAuthOnboardingAddressFormula.State, Unit> {

  override fun TransitionContext<ICAuthOnboardingAddressFormula.Input, ICAuthOnboardingAddressFormula.State>.toResult(payload: Unit): Transition.Result<ICAuthOnboardingAddressFormula.State> {
    // The value is read at tap time from the output given at construction, so the result depends
    // on which output the transition was built with.
    val location = currentLocation.currentLocation
    return if (location != null) {
      with(handleLocationPick) { toResult(location) }
    } else {
      // No location available yet: only report it, state stays unchanged
      transition {
        analytics.trackCurrentLocationUnavailable(currentLocation)
      }
    }
  }
}
