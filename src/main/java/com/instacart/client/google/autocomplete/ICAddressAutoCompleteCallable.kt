package com.instacart.client.google.autocomplete

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AutocompletePrediction
import java.util.concurrent.Callable

internal class ICAddressAutoCompleteCallable(
    private val useCase: ICAutoCompletePredictionUseCase,
    private val query: String,
    private val bounds: LatLngBounds?
) : Callable<List<AutocompletePrediction>> {

    // The prediction use case is the one created by the handler factory.
    override fun call(): List<AutocompletePrediction> {
        // Blocks the calling thread until the request finishes, so call this off the main thread.
        return useCase.getAutocomplete(query, bounds)
    }
}
