/*
 * Two header styles: a refreshed one carrying a top bar color, or the default.
 */
package com.instacart.client.storefront.header

sealed class HeaderVariant {
    data class Refreshed(
        val topBarColor: Int,
    ) : HeaderVariant()

    object DefaultHeaderVariant : HeaderVariant()
}
