/*
 * Contract for fetching place predictions for a text query, optionally biased to bounds.
 */
package com.instacart.client.google.autocomplete

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AutocompletePrediction

interface ICAutoCompletePredictionUseCase {
    fun getAutocomplete(query: String, bounds: LatLngBounds?): List<AutocompletePrediction>
}
