/*
 * Models a paged grid of trackable item cards, with load-more state and a next-page callback.
 */
package com.instacart.client.ui.itemcards

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Color
import com.instacart.design.itemcard.ItemCard

/**
 * With every default, itemCards is empty, so the inherited showLoading returns true.
 */
data class ICItemCardGrid(
    override val id: String = "",
    override val firstLoad: Boolean = false,
    override val itemCards: List<ICTrackableRow<ItemCard>> = emptyList(),
    val isLoadingMore: Boolean = false,
    val backgroundColor: Color? = null,
    val canLoadMore: Boolean = false,
    val onLoadNextPage: () -> Unit = {}
) : ICIdentifiable, ICItemCardLayout
