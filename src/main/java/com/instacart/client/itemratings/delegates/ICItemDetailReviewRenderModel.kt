/*
 * Holds one review body row: the review text, whether to show all of it, an optional show-all
 * label and the callback run for show-all.
 */
package com.instacart.client.itemratings.delegates

import com.instacart.client.models.ICIdentifiable

data class ICItemDetailReviewRenderModel(
    override val id: String,
    val showAll: Boolean,
    val review: String,
    val showAllText: String?,
    val onShowAll: () -> Unit
) : ICIdentifiable
