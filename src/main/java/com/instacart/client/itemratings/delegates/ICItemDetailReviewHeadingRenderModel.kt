/*
 * Holds what one review heading row shows: a float star rating, a title and a date already
 * formatted as text.
 */
package com.instacart.client.itemratings.delegates

import com.instacart.client.models.ICIdentifiable

data class ICItemDetailReviewHeadingRenderModel(
    override val id: String,
    val rating: Float,
    val title: String,
    val reviewDate: String
) : ICIdentifiable
