/*
 * Runs one blocking Places autocomplete request per call. It fills the shared builder with the
 * query and the location bias, then waits on the client's task.
 */
package com.instacart.client.google.autocomplete

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.concurrent.TimeUnit

class ICGoogleAutoCompletePredictionUseCase(
    private val client: PlacesClient,
    private val builder: FindAutocompletePredictionsRequest.Builder
) : ICAutoCompletePredictionUseCase {

    override fun getAutocomplete(query: String, bounds: LatLngBounds?): List<AutocompletePrediction> {
        builder.setQuery(query)
        // Null bounds clear any location bias from an earlier call on the builder.
        builder.setLocationBias(bounds?.let { RectangularBounds.newInstance(it) })
        // Tasks.await blocks this thread for up to 30 seconds. A timeout raises TimeoutException,
        // a failed task raises ExecutionException, and a call on the main thread throws
        // IllegalStateException.
        val result = Tasks.await(client.findAutocompletePredictions(builder.build()), 30, TimeUnit.SECONDS)
        return result.autocompletePredictions
    }
}
