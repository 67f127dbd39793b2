/*
 * One rating summary row: its key, a progress bar value, and ready-to-show count text.
 */
package com.instacart.client.itemratings.delegates

import com.instacart.client.models.ICIdentifiable

data class ICItemDetailRatingSummaryRenderModel constructor(
    override val id: String,
    val ratingKey: Int,
    val ratingDistribution: Int,
    val ratingCount: String
) : ICIdentifiable
