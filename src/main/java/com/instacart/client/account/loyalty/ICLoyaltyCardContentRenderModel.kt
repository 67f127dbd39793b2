/*
 * Splits loyalty card rows into enrolled and not-enrolled lists, both loosely typed.
 */
package com.instacart.client.account.loyalty

data class ICLoyaltyCardContentRenderModel(
    val enrolled: List<Any>,
    val notEnrolled: List<Any>
)
