/*
 * Holds two delegate factories as public read-only constructor properties and has no behaviour of
 * its own beyond keeping them together.
 */
package com.instacart.client.itemratings.reviews

import com.instacart.client.itemratings.delegates.ICItemDetailReviewDelegateFactory
import com.instacart.client.itemratings.delegates.ICItemDetailReviewHeaderDelegateFactory

class ICProductReviewsAdapterFactory(
    val itemDetailReviewHeaderDelegateFactory: ICItemDetailReviewHeaderDelegateFactory,
    val itemDetailReviewDelegateFactory: ICItemDetailReviewDelegateFactory,
)
