/*
 * Models a rating as one of three cases that share an id, so callers can match on which case they
 * hold.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.receipt.rate.ICRatingDetails
import com.instacart.client.rate.order.reduce.ICComputedAction
import com.pelvora.lce.UCT

sealed class ICRating : RatingId {

    data class SavedRating(override val id: String) : ICRating()

    /**
     * Adds the rating-details result and an optional action still to apply.
     */
    data class PendingRating(
        override val id: String,
        val lce: UCT<ICRatingDetails>,
        val pendingAction: ICComputedAction?
    ) : ICRating()

    data class VariantRating(
        override val id: String,
        val ratingParams: Map<String, Any?>
    ) : ICRating()
}
