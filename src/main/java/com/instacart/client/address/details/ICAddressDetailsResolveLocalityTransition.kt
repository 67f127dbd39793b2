/*
 * Saves the city and state text from a locality result in the formula state, paired with the
 * postal code that state holds when the result arrives.
 */
package com.instacart.client.address.details

import com.instacart.client.address.graphql.AddressLocalityQuery
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ICAddressDetailsResolveLocalityTransition : Transition<ICAddressDetailsFormula.Input, ICAddressDetailsFormula.State, AddressLocalityQuery.Locality> {

    override fun TransitionContext<ICAddressDetailsFormula.Input, ICAddressDetailsFormula.State>.toResult(payload: AddressLocalityQuery.Locality): Transition.Result<ICAddressDetailsFormula.State> {
        val city = payload.viewSection.cityStateString
        // The postal code comes from the current state, not from the result.
        val resolvedLocality = ICAddressDetailsFormula.ResolvedLocality(state.postalCode, city)
        // Only locality changes; every other state field is copied unchanged.
        val newState = state.copy(locality = resolvedLocality)
        return transition(newState)
    }
}
