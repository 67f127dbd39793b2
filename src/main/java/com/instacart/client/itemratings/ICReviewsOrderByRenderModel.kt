/*
 * Describes the review sort sheet: its options, its title and its optional tracking event names.
 */
package com.instacart.client.itemratings

data class ICReviewsOrderByRenderModel(
    val sortOptions: List<ICSortReviewsOption>,
    val title: String,
    val sortTrackingEventName: String?,
    val sortAllTrackingEventName: String?
)
