/*
 * Contract for creating the list adapter delegate that renders review body rows.
 */
package com.instacart.client.itemratings.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICItemDetailReviewDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICItemDetailReviewRenderModel>
}
