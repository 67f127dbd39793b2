/*
 * Input shared by the Deliveries, Layout and List topics formulas.
 */
package com.instacart.client.orderissues.topics.network

data class ICTopicsInput(
    val cacheKey: String,
    val orderId: String,
)
