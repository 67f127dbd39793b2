/*
 * Requires implementers to expose a string id, as each ICRating case does.
 */
package com.instacart.client.rate.order

interface RatingId {
    val id: String
}
