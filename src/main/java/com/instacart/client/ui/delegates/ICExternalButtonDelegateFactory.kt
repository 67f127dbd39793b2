/*
 * Contract for creating the delegate that renders ICExternalButtonRenderModel rows.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICExternalButtonDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICExternalButtonRenderModel>
}
