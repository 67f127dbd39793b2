/*
 * Holds the body text of an item disclaimer as an immutable value.
 */
package com.instacart.client.itemdetail.model

data class ICItemDisclaimerModel(
    val body: String
)
