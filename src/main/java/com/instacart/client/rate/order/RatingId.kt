package com.instacart.client.rate.order

/**
 * Lets code read an id without knowing which ICRating case it holds.
 */
internal interface RatingId {
    val id: String
}
