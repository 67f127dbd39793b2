/*
 * Turns order rating state into the model for one replacement row. The rating is looked up in
 * state.replacements, keyed by the module's data, so a row with no recorded entry renders as NONE.
 * Both callbacks ignore the model passed to them and push the row's module into the matching
 * ICOrderRatingStateEvents relay.
 */
package com.instacart.client.rate.order.replacements

import com.instacart.client.rate.order.ICOrderRatingState
import com.instacart.client.rate.order.ICOrderRatingStateEvents
import com.instacart.formula.RenderModelGenerator

class ICReplacementRenderModelGenerator(
    val events: ICOrderRatingStateEvents,
    val input: ICReplacementRowStepFormula.Input,
) : RenderModelGenerator<ICOrderRatingState, ICReplacementRenderModel> {

    override fun toRenderModel(state: ICOrderRatingState): ICReplacementRenderModel {
        val module = input.module
        val data = module.data
        val rating = state.replacements[module.data] ?: ICReplacementRating.NONE
        return ICReplacementRenderModel(
            rating = rating,
            data = data,
            functions = ICReplacementRenderModel.Functions(
                onThumbUpTap = { events.onThumbsUpTap.accept(module) },
                onThumbDownTap = { events.onThumbsDownTap.accept(module) }
            )
        )
    }
}
