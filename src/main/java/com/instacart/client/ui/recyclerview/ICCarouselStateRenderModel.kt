/*
 * Carries optional height and scroll state to the view, with no-op callbacks by default.
 */
package com.instacart.client.ui.recyclerview

import android.os.Parcelable

data class ICCarouselStateRenderModel(
    val height: Int? = null,
    val onHeightChanged: (Int) -> Unit = {},
    val scrollState: Parcelable? = null,
    val onScrollStateChanged: (Parcelable) -> Unit = {}
)
