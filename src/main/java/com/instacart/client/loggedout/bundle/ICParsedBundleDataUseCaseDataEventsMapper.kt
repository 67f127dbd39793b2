/*
 * Turns a country-tagged bundle response into ICParsedBundleDataUseCase.Data. Loading and error
 * results pass through, and any other LCE type throws.
 */
package com.instacart.client.loggedout.bundle

import com.instacart.client.api.auth.ICLoggedOutUserBundleResponse
import com.instacart.client.api.action.ICChangeCountryActionData
import com.instacart.client.network.ICSelectedCountryInfo
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps the triggered ICChangeCountryActionData only when its country
 * doesn't match the selected country.
 **/
class ICParsedBundleDataUseCaseDataEventsMapper(
    private val useCase: ICParsedBundleDataUseCase
) : Function<UCT<Pair<ICSelectedCountryInfo?, ICLoggedOutUserBundleResponse>>, UCT<ICParsedBundleDataUseCase.Data>> {

    override fun apply(res: UCT<Pair<ICSelectedCountryInfo?, ICLoggedOutUserBundleResponse>>): UCT<ICParsedBundleDataUseCase.Data> {
        return when(val type = res.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Error.ThrowableType -> type
            is Type.Content -> {
                val (selectedCountryInfo, apiResponse) = type.value
                val triggeredAction = apiResponse.meta.triggeredAction
                val bundle = apiResponse.bundle
                // A missing action, or an action whose data is not a change-country payload,
                // counts as no action.
                val countryActionData = triggeredAction?.data as? ICChangeCountryActionData
                // Example: with US selected, an action for CA is kept, while with CA selected the
                // same action is dropped. With no selected country, the action is dropped only if
                // its alpha2 is also null.
                val data = when {
                    // triggered action doesn't have anything we want to change
                    countryActionData == null || selectedCountryInfo?.alpha2 == countryActionData.country.alpha2 -> ICParsedBundleDataUseCase.Data(
                        countryActionData = null,
                        bundle = bundle
                    )
                    else -> ICParsedBundleDataUseCase.Data(
                        countryActionData = countryActionData,
                        bundle = bundle
                    )
                }
                // The bundle is carried through whichever branch decided the action.
                Type.Content(data)
            }
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
