/*
 * Groups three display strings for one shopper: avatar, joinedAt and delivered.
 */
package com.instacart.client.receipt.rate.tip

data class ICShopperModel(
    val avatar: String,
    val joinedAt: String,
    val delivered: String
)
