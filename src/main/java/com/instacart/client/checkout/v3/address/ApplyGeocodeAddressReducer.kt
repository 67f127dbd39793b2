/*
 * Fills the city and state of one address step from a geocoded Address and points its autocomplete
 * bias at that location. The row is matched by the step's id, and every other row passes through
 * unchanged.
 */
package com.instacart.client.checkout.v3.address

import android.location.Address
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class ApplyGeocodeAddressReducer(
    private val address: Address,
    private val step: ICCheckoutStep.Address
) : Function1<ICCheckoutState, ICCheckoutState> {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {

        // Both corners are the same point, so latitude 40.7 and longitude -74.0 give a zero-size
        // box at that spot. Without both coordinates the bias becomes null and clears any earlier
        // bias.
        val latLngBounds: LatLngBounds? = if (address.hasLatitude() && address.hasLongitude()) {
            LatLngBounds(LatLng(address.latitude, address.longitude), LatLng(address.latitude, address.longitude))
        } else {
            null
        }

        val id = step.id
        return state.copy(
            rows = state.rows.map { oldStep ->
                when {
                    oldStep is ICCheckoutStep.Address && oldStep.id == id -> oldStep.copy(
                        autoCompleteLatLngBoundsBias = latLngBounds,
                        editorState = oldStep.editorState.copy(
                            city = address.locality.orEmpty(),
                            state = address.adminArea.orEmpty()
                        )
                    )
                    else -> oldStep
                }
            }
        )
    }
}
