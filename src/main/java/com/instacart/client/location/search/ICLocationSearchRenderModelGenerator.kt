/*
 * Builds the location search screen's render model from ICLocationSearchState. The content is
 * either the empty-state event (Left), shown when one exists and the input is unfocused, or a list
 * of address rows (Right). With typed text the rows come from address predictions; otherwise they
 * come from saved addresses, with a location row possibly placed first. Text, IME, screen-shown
 * and row clicks go to the relays in ICLocationSearchStateEvents, except the permission-request
 * row, which calls onRequestLocationPermission.
 */
package com.instacart.client.location.search

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderModelGenerator

class ICLocationSearchRenderModelGenerator(
    private val events: ICLocationSearchStateEvents,
    private val onRequestLocationPermission: (Unit) -> Unit
) : RenderModelGenerator<ICLocationSearchState, ICLocationSearchRenderModel> {

    override fun toRenderModel(state: ICLocationSearchState): ICLocationSearchRenderModel {
        val inputText = state.addressEntryText
        val inputHasFocus = state.inputFieldHasFocus
        val emptyStateUCT = state.emptyStateEvent
        val content = when {
            // Focusing the input always switches to the address list, even while an empty-state
            // event is present.
            emptyStateUCT != null && !state.inputFieldHasFocus -> Either.Left(emptyStateUCT)
            else -> {
                // Even one typed character replaces the saved addresses with predictions, and no
                // current-location or permission row is added then.
                val addressRows = if (state.addressEntryText.isNotEmpty()) {
                    // The prediction's full text becomes the row id, so two predictions with the
                    // same text share an id.
                    state.addressPredictions.map { prediction ->
                        ICAddressRow(
                            address = ICLocationSearchAddress.Address(
                                id = prediction.getFullText(null).toString(),
                                line1 = prediction.getPrimaryText(null).toString(),
                                line2 = prediction.getSecondaryText(null).toString()
                            ),
                            onClick = { events.predictionSelected.accept(prediction) }
                        )
                    }
                } else {
                    // The second line skips empty parts, so city "Austin" with state "" gives
                    // "Austin", and with state "TX" gives "Austin, TX".
                    state.addresses.map { model ->
                        ICAddressRow(
                            address = ICLocationSearchAddress.Address(
                                id = model.id,
                                line1 = model.addressLine1,
                                line2 = listOf(model.city, model.state).filter { it.isNotEmpty() }.joinToString(", ")
                            ),
                            onClick = { events.addressSelected.accept(model) }
                        )
                    }.prependLocationRows(state)
                }
                Either.Right(addressRows)
            }
        }

        // The callbacks are references to each relay's accept, so each UI event is passed straight
        // through.
        return ICLocationSearchRenderModel(
            addressEntryText = inputText,
            textInputHasFocus = inputHasFocus,
            onTextChange = events.textEntered::accept,
            onImeDoneSelected = events.imeNextSelected::accept,
            content = content,
            isStartedCallback = events.onIsScreenShownChanged::accept
        )
    }

    // Puts a current-location row ahead of the saved addresses, depending on the location permission.
    private fun List<ICAddressRow>.prependLocationRows(
        state: ICLocationSearchState
    ): List<ICAddressRow> {
        // As an expression this when must cover every permission status, so a new status forces a
        // new branch here.
        return when (state.locationPermissionStatus) {
            ICPermissionStatus.GRANTED -> {
                // Granted without a known location (None) leaves the list unchanged.
                val row = when (val location = state.currentLocation) {
                    is None -> null
                    is Some -> {
                        // The first address line serves as both the row id and its visible second
                        // line.
                        val firstLine = location.value.getAddressLine(0)
                        ICAddressRow(
                            address = ICLocationSearchAddress.CurrentLocation(
                                id = firstLine,
                                line1 = R.string.ic__current_location,
                                line2 = firstLine
                            ),
                            onClick = { events.currentAddressSelected.accept(Unit) }
                        )
                    }
                }
                if (row == null) this else listOf(row).plus(this)
            }
            // A denied permission puts the prompt row first, with a fixed id and an empty second
            // line.
            ICPermissionStatus.DENIED -> listOf(
                ICAddressRow(
                    address = ICLocationSearchAddress.CurrentLocation(
                        id = "request location permissions",
                        line1 = R.string.ic__current_location,
                        line2 = ""
                    ),
                    onClick = { onRequestLocationPermission(Unit) }
                )
            ).plus(this)
            // A restricted permission adds no location row.
            ICPermissionStatus.RESTRICTED -> this
        }
    }
}
