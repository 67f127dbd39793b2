/*
 * Carries the data for the ratings and reviews section: its rows and texts, the sort model, an
 * after value, the load state and the tracking event name.
 */
package com.instacart.client.itemratings

import com.pelvora.lce.UCT

class ICRatingsAndReviewsRenderModel(
    val rows: List<Any>?,
    val title: String?,
    val viewMoreString: String?,
    val reviewsOrderByRenderModel: ICReviewsOrderByRenderModel?,
    val after: String?,
    val lce: UCT<Unit>,
    val hasReviews: Boolean,
    val viewAllReviewsTrackingEventName: String?
)
