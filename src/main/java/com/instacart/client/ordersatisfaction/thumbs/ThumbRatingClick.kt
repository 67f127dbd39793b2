/*
 * Serves as the Thumb click callback: it pairs the clicked thumb with the data given at
 * construction into an ICThumbRatingEvent, then forwards that event to onThumbClick.
 */
package com.instacart.client.ordersatisfaction.thumbs

import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionDataFormula
import com.instacart.client.ordersatisfaction.thumbs.events.ICThumbRatingEvent

internal class ThumbRatingClick(
    private val onThumbClick: (ICThumbRatingEvent) -> Unit,
    private val data: ICOrderSatisfactionDataFormula.Data
) : (ICOrderSatisfactionThumbsRenderModel.Thumb) -> Unit {
    override fun invoke(thumb: ICOrderSatisfactionThumbsRenderModel.Thumb) {
        onThumbClick(ICThumbRatingEvent(thumb, data))
    }
}
