/*
 * Supplies the adapter delegate that renders a row of variant thumbnails.
 */
package com.instacart.client.itemvariants.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICItemVariantThumbnailRowDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICItemVariantThumbnailRowRenderModel>
}
