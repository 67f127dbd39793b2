/*
 * Immutable render data for one replacement-pair row: both titles, the current feedback, the two
 * items, an id and the thumb callbacks. Because it is a data class, equality also compares the
 * callback lambdas.
 */
package com.instacart.client.ordersatisfaction.replacements.pair

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.ordersatisfaction.replacements.data.ICReplacementSatisfaction
import com.instacart.design.atoms.Image

internal data class ICReplacementPairRenderModel(
    val originalTitle: String,
    val replacementTitle: String,
    val feedback: ICReplacementSatisfaction,
    val originalItem: Item,
    val replacementItem: Item,
    override val id: String,
    val onThumbUpClick: () -> Unit,
    val onThumbDownClick: () -> Unit
) : ICIdentifiable, ICUsesCustomPayload {

    /**
     * Item holds text that is shown as given, with qty put into a format string and each shown
     * below the title.
     */
    internal data class Item(
        val name: String,
        val image: Image,
        val qty: String,
        val each: String
    )
}
