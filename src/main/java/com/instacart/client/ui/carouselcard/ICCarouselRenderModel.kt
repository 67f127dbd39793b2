/*
 * Describes one carousel row for rendering: its id, its trackable cards, two edge-to-card insets
 * for layouts with and without a peek, and an optional carousel state.
 */
package com.instacart.client.ui.carouselcard

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.ui.recyclerview.ICCarouselStateRenderModel
import com.instacart.design.atoms.Dimension

data class ICCarouselRenderModel(
    val id: String,
    val cards: List<ICTrackableRow<ICCarouselCard<*>>>,
    val edgeToCardWithoutPeekDp: Dimension,
    val edgeToCardWithPeekDp: Dimension,
    val carouselState: ICCarouselStateRenderModel?
)
