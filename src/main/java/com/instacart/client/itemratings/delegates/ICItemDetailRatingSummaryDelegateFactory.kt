/*
 * Contract for creating the list adapter delegate that renders rating summary rows.
 */
package com.instacart.client.itemratings.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICItemDetailRatingSummaryDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICItemDetailRatingSummaryRenderModel>
}
