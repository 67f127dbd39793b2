/*
 * Immutable state for one categories row: its items, its carousel state, and flags that choose the
 * divider and the loading placeholders.
 */
package com.instacart.client.home.categories

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.ui.recyclerview.ICCarouselStateRenderModel

data class ICHomeCategoriesRowRenderModel(
    val categories: List<ICTrackableRow<ICHomeCategoryRenderModel>>,
    val carouselState: ICCarouselStateRenderModel,
    val showDivider: Boolean,
    val showLoading: Boolean
)
