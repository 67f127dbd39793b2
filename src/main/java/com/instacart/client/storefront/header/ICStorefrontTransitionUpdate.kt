/*
 * A sealed result for a storefront header transition, so a `when` over it is exhaustive: either
 * the header is ready, with its view ids, or loading failed.
 */
package com.instacart.client.storefront.header

import androidx.annotation.IdRes

sealed class ICStorefrontTransitionUpdate {
    data class HeaderReady(
        @IdRes val logoId: Int,
        @IdRes val actionTextId: Int,
        @IdRes val backgroundId: Int,
        @IdRes val searchBarId: Int,
        @IdRes val contentId: Int,
    ) : ICStorefrontTransitionUpdate()

    object HeaderLoadFailed : ICStorefrontTransitionUpdate()
}
