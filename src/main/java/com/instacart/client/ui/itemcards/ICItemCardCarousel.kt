/*
 * Holds everything needed to render one carousel of trackable item cards: its loading state, an
 * optional background and scroll state, and a paging callback.
 */
package com.instacart.client.ui.itemcards

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.ui.recyclerview.ICCarouselStateRenderModel
import com.instacart.design.atoms.Color
import com.instacart.design.itemcard.ItemCard

/**
 * Every field has a default, so onLoadNextPage does nothing unless it is supplied.
 */
data class ICItemCardCarousel(
    override val id: String = "",
    override val firstLoad: Boolean = false,
    override val itemCards: List<ICTrackableRow<ItemCard>> = emptyList(),
    val isLoadingMore: Boolean = false,
    val backgroundColor: Color? = null,
    val carouselState: ICCarouselStateRenderModel? = null,
    val onLoadNextPage: () -> Unit = {}
) : ICIdentifiable, ICItemCardLayout
