/*
 * Maps a lookup result to a content state whose location always has coordinates, taking any
 * missing ones from the device Location given at construction. The input is cast to UCT and
 * converted by asLceType. Error and loading states pass through unchanged, content is patched, and
 * any other state throws.
 */
package com.instacart.client.location.current

import android.location.Location
import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation
import com.instacart.client.address.graphql.fragment.Coordinates
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

class ICCurrentLocationContentMapper<T : Any, R : Any>(
    private val useCase: ICCurrentLocationUseCase,
    private val coordinates: Location
) : Function<T, R> {

    override fun apply(actionTaskResult: T): R {
        // The cast to UCT throws ClassCastException for any other input type.
        val transformed = when (val contentState = (actionTaskResult as UCT<*>).asLceType()) {
            is Type.Error.ThrowableType -> {
                contentState
            }
            is Type.Loading.UnitType -> {
                contentState
            }
            is Type.Content<*> -> {
                // Fill in the device coordinates when the location has none
                val existingLocation = contentState.value as AddressAutocompleteLocation
                val location = if (existingLocation.coordinates != null) {
                    existingLocation
                } else {
                    // Only latitude and longitude are copied. A location that already has
                    // coordinates is kept as it is, even if they differ from the device fix.
                    existingLocation.copy(coordinates = AddressAutocompleteLocation.Coordinates(
                        fragments = AddressAutocompleteLocation.Coordinates.Fragments(

                            coordinates = Coordinates(
                                latitude = coordinates.latitude,
                                longitude = coordinates.longitude
                            )
                        )
                    ))
                }
                Type.Content(location)
            }
            else -> {
                throw IllegalStateException("this should not happen: $contentState")
            }
        }
        return transformed as R
    }
}
