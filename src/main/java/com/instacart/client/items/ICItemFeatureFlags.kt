/*
 * Item feature switches; the ids flag defaults to off when omitted.
 */
package com.instacart.client.items

data class ICItemFeatureFlags(
    val isQuantityTypeToggleAllowed: Boolean,
    val isIdsEnabled: Boolean = false
)
