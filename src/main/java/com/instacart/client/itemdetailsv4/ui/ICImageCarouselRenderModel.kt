/*
 * Immutable state for one image carousel: the images, the page to show, whether to go full bleed,
 * and callbacks for page focus and the arrow clicks.
 */
package com.instacart.client.itemdetailsv4.ui

import com.instacart.client.models.ICIdentifiable
import com.instacart.formula.Listener

data class ICImageCarouselRenderModel(
    override val id: String,
    val images: List<ICImageCarouselItemRenderModel>,
    val positionDisplayed: Int,
    val showFullBleedImage: Boolean = false,
    val onPageFocused: (Int) -> Unit,
    val onNextClick: Listener<Unit>,
    val onPreviousClick: Listener<Unit>,
) : ICIdentifiable
