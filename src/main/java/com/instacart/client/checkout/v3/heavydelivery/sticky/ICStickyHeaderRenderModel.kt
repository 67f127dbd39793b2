/*
 * Holds the sticky header's formatted title and whether its total is loading.
 */
package com.instacart.client.checkout.v3.heavydelivery.sticky

data class ICStickyHeaderRenderModel(
    val title: CharSequence,
    val isLoading: Boolean
)
