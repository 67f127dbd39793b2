/*
 * Holds the whole state of the location search screen as one immutable value, which reducers
 * replace by copying it with changed fields. Every field except the configuration has a default,
 * so a fresh state starts with empty text, no addresses or predictions, the screen shown and
 * location permission denied. The nested configuration chooses between a store chooser flow and a
 * pickup flow, and each carries its own result callbacks.
 */
package com.instacart.client.location.search

import android.location.Address
import arrow.core.Option
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.retailer.ICLocationSearchResult
import com.instacart.client.api.retailer.ICRetailerNoPickupLocations
import com.instacart.client.api.retailer.ICRetailerPickupLocationResponse
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.pickup.location.chooser.ui.ICPickupLocationSearchResponseContext
import com.pelvora.lce.UCT

data class ICLocationSearchState(
    val configuration: LocationSearchConfiguration,
    val addressEntryText: String = "",
    val inputFieldHasFocus: Boolean = false,
    val addresses: List<ICV3Address> = emptyList(),
    val isScreenShown: Boolean = true,
    val locationPermissionStatus: ICPermissionStatus = ICPermissionStatus.DENIED,
    val currentLocation: Option<Address> = Option.empty(),
    val addressPredictions: List<AutocompletePrediction> = emptyList(),
    val onTextChange: ((ICLocationSearchIntent.TextEntered) -> Unit)? = null,
    val onImeNextSelected: ((ICLocationSearchIntent.ImeDoneSelected) -> Unit)? = null,
    val selectedPrediction: AutocompletePrediction? = null,
    val retailerEvent: UCT<ICRetailerPickupLocationResponse>? = null,
    val emptyStateEvent: UCT<ICRetailerNoPickupLocations>? = null,
) {
    /**
     * Sealed, so a `when` over it that covers StoreChooser and Pickup is exhaustive.
     */
    sealed class LocationSearchConfiguration {
        abstract val productFlow: String

        data class StoreChooser(
            override val productFlow: String = "nav",
            val onLocationSelectedResult: (ICLocationSearchResult) -> Unit
        ) : LocationSearchConfiguration()

        data class Pickup(
            override val productFlow: String = "pickup_location_modal",
            val pickupRequestPath: String,
            val onRetailersResponseResult: (ICPickupLocationSearchResponseContext) -> Unit = { },
            val onUserAddressSelected: () -> Unit,
        ) : LocationSearchConfiguration()
    }

    /**
     * Replaces the generated data class string, so only the entry text and prediction count are
     * printed and callbacks, addresses and events are left out.
     */
    override fun toString(): String {
        return "ICLocationSearchState: text=$addressEntryText, predictions length=${addressPredictions.size}"
    }
}
