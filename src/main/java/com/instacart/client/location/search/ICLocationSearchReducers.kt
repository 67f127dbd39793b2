package com.instacart.client.location.search

import android.location.Address
import arrow.core.Option
import arrow.core.Some
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.retailer.ICLocationParams
import com.instacart.client.api.retailer.ICRetailerNoPickupLocations
import com.instacart.client.api.retailer.ICRetailerPickupLocationResponse
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.formula.Next
import com.instacart.formula.Reducers
import com.instacart.pickup.location.chooser.ui.ICPickupLocationSearchResponseContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * Reducers for the location search screen. Each one returns the next state plus the effects to
 * emit; reducers built with withoutEffects only change state.
 */
class ICLocationSearchReducers : Reducers<ICLocationSearchState, ICLocationSearchEffect>() {

    /**
     * Sets the first line of the selected [address] on the text entry and emits
     * [ICLocationSearchEffect.UserAddressSelected].
     */
    fun addressSelected(address: ICV3Address) = reduce { state ->
        val params = ICLocationParams.fromAddress(address)
        Next(
            state.copy(
                addressEntryText = params.addressLine1,
                inputFieldHasFocus = false,
            ),
            setOf<ICLocationSearchEffect>(ICLocationSearchEffect.UserAddressSelected(address, params))
        )
    }

    /**
     * Uses the current location as the target address. It is turned into [ICLocationParams]
     * and emitted for the lookup.
     */
    fun currentAddressSelected() = reduce { state ->
        val params = ICLocationParams.fromAddress((state.currentLocation as Some<Address>).value)
        // The cast assumes currentLocation is Some; with an empty Option this throws
        // ClassCastException, so it may only be called once a location has been resolved.
        Next(
            state.copy(
                addressEntryText = params.addressLine1,
                inputFieldHasFocus = false,
            ),
            setOf(
                ICLocationSearchEffect.CurrentAddressSelected,
                ICLocationSearchEffect.PredictionResultSelected(params)
            )
        )
    }

    /**
     * The user hit "Next" on their keyboard. The first prediction, if there is one, becomes the
     * entered text and the selected prediction; otherwise the text is cleared.
     *
     * In all cases the text input loses focus.
     */
    fun imeNextSelected() = withoutEffects { state ->
        state.addressPredictions.firstOrNull()?.let { prediction ->
            state.copy(
                addressEntryText = prediction.getPrimaryText(null).toString(),
                inputFieldHasFocus = false,
                selectedPrediction = prediction
            )
        } ?: state.copy(addressEntryText = "", inputFieldHasFocus = false)
    }

    /**
     * Sets the [ICPermissionStatus] result from the request to the state.
     */
    fun onLocationPermissionResult(result: ICPermissionStatus) = reduce { state ->
        val newState = state.copy(
            locationPermissionStatus = result,
            inputFieldHasFocus = false
        )
        Next(
            newState,
            setOf<ICLocationSearchEffect>(ICLocationSearchEffect.LocationPermissionResult(status = result))
        )
    }

    /**
     * Sets the selected [prediction] and its primary text as the text entered.
     */
    fun predictionSelected(prediction: AutocompletePrediction) = withoutEffects { state ->
        state.copy(
            addressEntryText = prediction.getPrimaryText(null).toString(),
            selectedPrediction = prediction
        )
    }

    /**
     * The retailer lookup has returned. With pickup locations we exit with the response;
     * otherwise the event and its empty-location content are stored.
     */
    fun retailerEvent(retailerEvent: UCT<ICRetailerPickupLocationResponse>) = reduce { state ->
        val singleRetailer = retailerEvent.contentOrNull()
        // Only a response with at least one pickup location ends the search. A retailer with an
        // empty pickup list falls through and is shown like a no-locations result.
        if (singleRetailer != null && singleRetailer.pickupLocations.isNotEmpty()) {
            // State is left unchanged on exit, because the effect carries everything the caller
            // needs: the current search text and the response.
            return@reduce Next(
                state,
                setOf<ICLocationSearchEffect>(
                    ICLocationSearchEffect.ExitWithSuccessfulResponse(ICPickupLocationSearchResponseContext(
                        predictedAddress = state.addressEntryText,
                        response = singleRetailer))
                )
            )
        }

        // This maps the retailer event onto the address event shown on screen. Content keeps only
        // emptyLocation, while loading and error pass through as they are. Any other LCE type
        // fails fast.
        val addressEvent: UCT<ICRetailerNoPickupLocations> = when (val type = retailerEvent.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> Type.Content(type.value.emptyLocation)
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }
        // Both events are stored: retailerEvent keeps the raw response and emptyStateEvent drives
        // the rendered empty-location state.
        val newState = state.copy(
            retailerEvent = retailerEvent,
            emptyStateEvent = addressEvent
        )
        Next(newState, emptySet())
    }

    fun singleAddressFromPredictionResult(addressEvent: UCT<Option<Address>>) = reduce { state ->
        when (val addressEvent = addressEvent.asLceType()) {
            is Type.Content -> {
                // If the lookup finds no address, the result becomes an error state instead of an
                // effect, so no retailer lookup starts.
                addressEvent.value.fold({
                    val error = IllegalStateException("Address not found")
                    Next(state.copy(emptyStateEvent = Type.Error.ThrowableType(error)), emptySet())
                }, { prediction ->
                    val address = prediction.let { ICLocationParams.fromAddress(it) }
                    // Once an address is found, emptyStateEvent goes back to Loading because a
                    // PredictionResultSelected effect now starts the retailer lookup, which later
                    // replaces it through retailerEvent.
                    Next(
                        state.copy(
                            addressEntryText = address.addressLine1,
                            emptyStateEvent = Type.Loading.UnitType
                        ),
                        setOf<ICLocationSearchEffect>(ICLocationSearchEffect.PredictionResultSelected(address))
                    )
                })
            }
            is Type.Error.ThrowableType -> Next(
                state.copy(emptyStateEvent = Type.Error.ThrowableType(addressEvent.value)),
                emptySet()
            )
            is Type.Loading.UnitType -> Next(
                state.copy(inputFieldHasFocus = false, emptyStateEvent = Type.Loading.UnitType),
                emptySet()
            )
            else -> throw IllegalStateException("this should not happen: $addressEvent")
        }
    }

    /**
     * Stores the text entered in the search field and marks the input as focused.
     */
    fun textEntered(intent: ICLocationSearchIntent.TextEntered) = withoutEffects { state ->
        state.copy(
            addressEntryText = intent.text,
            inputFieldHasFocus = true
        )
    }
}
