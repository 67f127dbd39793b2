/*
 * Contract for creating the list adapter delegate that renders review heading rows.
 */
package com.instacart.client.itemratings.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICItemDetailReviewHeaderDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICItemDetailReviewHeadingRenderModel>
}
