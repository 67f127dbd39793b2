/*
 * Groups an order id with an integer image mask color as request parameters.
 */
package com.instacart.client.api.receipt.rate

data class ICFetchRatingRequestParams(
    val orderId: String,
    val imageMaskColor: Int
)
