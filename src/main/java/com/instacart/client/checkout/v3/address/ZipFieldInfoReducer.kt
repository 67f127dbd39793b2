/*
 * Writes the country's zip hint, the input info and the bundle's zip code into every address row,
 * with no step id check. It runs again each time the use case's country request emits.
 */
package com.instacart.client.checkout.v3.address

import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.zipcode.ui.ICZipFieldInputInfo

internal class ZipFieldInfoReducer(
    private val useCase: ICCheckoutAddressEditorUseCase,
    private val country: ICCountry,
    private val bundle: ICV3Bundle
) : Function1<ICCheckoutState, ICCheckoutState> {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows.map { step ->
                if (step is ICCheckoutStep.Address) {
                    // Each run recomputes all three fields and overwrites any earlier values,
                    // including a default zip code from an older bundle.
                    step.copy(
                        zipFieldHint = useCase.countryTextHelper.getGeneralZipHint(country),
                        zipFieldInputInfo = ICZipFieldInputInfo.createFromCountry(country),
                        defaultZipCode = bundle.zipCode
                    )
                } else {
                    step
                }
            }
        )
    }
}
