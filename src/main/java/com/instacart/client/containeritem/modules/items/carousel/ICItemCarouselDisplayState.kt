/*
 * Holds a carousel's id, item rows and optional saved list state together.
 */
package com.instacart.client.containeritem.modules.items.carousel

import android.os.Parcelable

import com.instacart.client.items.ICItemViewRow

data class ICItemCarouselDisplayState(
    val id: String,
    val items: List<ICItemViewRow>,
    val listState: Parcelable?
)
