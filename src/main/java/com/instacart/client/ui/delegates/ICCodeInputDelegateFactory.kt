/*
 * Factory contract that produces an adapter delegate for ICCodeInputRenderModel items.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICCodeInputDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICCodeInputRenderModel>
}
