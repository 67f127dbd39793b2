/*
 * Bundles what the location search screen shows (entered text, focus flag, either retailer lookup
 * state or address rows) with the callbacks that pass user text, keyboard actions and started
 * flags back.
 */
package com.instacart.client.location.search

import arrow.core.Either
import com.instacart.client.api.retailer.ICRetailerNoPickupLocations
import com.pelvora.lce.UCT

class ICLocationSearchRenderModel(
    val addressEntryText: String,
    val textInputHasFocus: Boolean,
    val onTextChange: (ICLocationSearchIntent.TextEntered) -> Unit,
    val onImeDoneSelected: (ICLocationSearchIntent.ImeDoneSelected) -> Unit,
    // Left is the retailer lookup state, Right is the address rows
    val content: Either<UCT<ICRetailerNoPickupLocations>, List<ICAddressRow>>,
    val isStartedCallback: (Boolean) -> Unit
)
