/*
 * Holds a product's rating value and an optional ratings count.
 */
package com.instacart.client.itemratings

data class ICProductRating(val value: Int, val amount: Int?)
