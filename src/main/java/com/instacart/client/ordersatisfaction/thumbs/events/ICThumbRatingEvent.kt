/*
 * Carries a selected thumb together with the order-satisfaction data that the selection applies
 * to.
 */
package com.instacart.client.ordersatisfaction.thumbs.events

import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionDataFormula
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsRenderModel

data class ICThumbRatingEvent(
    val selection: ICOrderSatisfactionThumbsRenderModel.Thumb,
    val data: ICOrderSatisfactionDataFormula.Data
)
