package com.instacart.client.google.autocomplete

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.AutocompletePrediction
import java.util.concurrent.Callable

internal class ICAddressAutoCompleteCallable(
    private val holder: com.google.android.gms.tasks.zzb,
    private val query: String,
    private val bounds: LatLngBounds?
) : Callable<List<AutocompletePrediction>> {

    // The holder wraps the prediction use case created by the handler factory.
    override fun call(): List<AutocompletePrediction> {
        // The cast throws ClassCastException if the holder was built around anything but a
        // prediction use case.
        val useCase = holder.zza as ICAutoCompletePredictionUseCase
        // Blocks the calling thread until the request finishes, so call this off the main thread.
        return useCase.getAutocomplete(query, bounds)
    }
}
