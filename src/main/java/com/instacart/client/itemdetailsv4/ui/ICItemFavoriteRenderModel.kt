/*
 * Pairs the favorite state with a Unit listener for click events.
 */
package com.instacart.client.itemdetailsv4.ui

import com.instacart.formula.Listener

data class ICItemFavoriteRenderModel(
    val favorite: Boolean,
    val onClick: Listener<Unit>
)
