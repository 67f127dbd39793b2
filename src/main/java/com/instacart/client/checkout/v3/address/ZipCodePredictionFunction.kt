/*
 * Maps a checkout state to a stream of reducers driven by the zip code of its first address row.
 * An invalid zip clears the derived fields at once. A valid zip starts a geocoder lookup, and its
 * result fills city, state and the autocomplete bias.
 */
package com.instacart.client.checkout.v3.address

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.core.views.validation.ICZipCodeValidator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ZipCodePredictionFunction(
    private val useCase: ICCheckoutAddressEditorUseCase,
    private val validator: ICZipCodeValidator
) : Function<ICCheckoutState, ObservableSource<(ICCheckoutState) -> ICCheckoutState>> {
    override fun apply(state: ICCheckoutState): ObservableSource<(ICCheckoutState) -> ICCheckoutState> {
        // The loop returns at the first address row, because value is always set for an address,
        // so later rows are never checked. With no address row the result is an empty stream.
        for (step in state.rows) {
            var value: Observable<(ICCheckoutState) -> ICCheckoutState>? = null
            val address = step as? ICCheckoutStep.Address
            if (address != null) {
                val zipCode = address.editorState.zipCode
                value = if (!validator.isValid(zipCode)) {
                    Observable.just(PredictZipCodeReducer(address))
                } else {
                    // If the lookup emits no address, no reducer follows and the current city and
                    // state stay as they are.
                    useCase.geocoder.locateAddressOrComplete(zipCode).map { result -> ApplyGeocodeAddressReducer(result, address) }
                }
            }
            if (value != null) {
                return value
            }
        }

        return Observable.empty()
    }
}
