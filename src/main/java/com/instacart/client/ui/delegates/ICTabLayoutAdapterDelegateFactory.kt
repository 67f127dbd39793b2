/*
 * Contract for supplying the delegate that renders ICTabLayoutRenderModel rows.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICTabLayoutAdapterDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICTabLayoutRenderModel>
}
