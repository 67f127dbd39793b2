/*
 * Serves as the scan accumulator for header fetches, merging each data-service event into the
 * previous FetchData. It works in two steps. First it lifts the event into an LCE of FetchData,
 * building a render model only for content. Then it unwraps that result, carrying the previous
 * render model forward for loading and error.
 */
package com.instacart.client.checkout.v3.heavydelivery.header

import com.instacart.client.api.checkout.v3.heavydelivery.ICHeavyDeliveryReviewHeader
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Folds fetch events into [ICHeaderFormula.FetchData], keeping the previous render model
 * while loading or after an error.
 */
internal class ICHeaderFormulaCombiner(
    private val formula: ICHeaderFormula
) : BiFunction<ICHeaderFormula.FetchData, UCT<ICHeavyDeliveryReviewHeader>, ICHeaderFormula.FetchData> {
    override fun apply(
        fetchData: ICHeaderFormula.FetchData,
        event: UCT<ICHeavyDeliveryReviewHeader>
    ): ICHeaderFormula.FetchData {
        // Loading and error pass through unchanged here; only content needs a new render model.
        val refreshEventInUCT: UCT<ICHeaderFormula.FetchData> = when (val type = event.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                // On content both the render model and the event come from the new data, so
                // nothing of the previous FetchData survives.
                val dto = type.value as ICHeavyDeliveryReviewHeader
                Type.Content(
                    ICHeaderFormula.FetchData(
                        renderModel = formula.toRenderModel(dto),
                        event = event
                    )
                )
            }
            is Type.Error.ThrowableType -> type
            else -> error("this should not happen: $type")
        }
        // Example: seed (inline model, loading) then an error gives (inline model, error), while
        // content replaces both fields. Unknown types throw.
        return when (val type = refreshEventInUCT.asLceType()) {
            is Type.Loading.UnitType -> ICHeaderFormula.FetchData(
                renderModel = fetchData.renderModel,
                event = event
            )
            is Type.Content -> type.value
            is Type.Error.ThrowableType -> ICHeaderFormula.FetchData(
                renderModel = fetchData.renderModel,
                event = event
            )
            else -> error("this should not happen: $type")
        }
    }
}
