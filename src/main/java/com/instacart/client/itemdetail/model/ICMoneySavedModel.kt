/*
 * Holds the already formatted savings label for an item detail.
 */
package com.instacart.client.itemdetail.model

internal data class ICMoneySavedModel(val savedLabel: String)
