/*
 * Declares one factory method that returns the adapter delegate for tile-column row models.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICTileColumnAdapterDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICTileColumnRenderModel>
}
