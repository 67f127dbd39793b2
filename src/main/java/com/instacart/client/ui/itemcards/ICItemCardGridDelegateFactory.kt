/*
 * Declares how a grid adapter delegate is built from a card configuration.
 */
package com.instacart.client.ui.itemcards

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICItemCardGridDelegateFactory {
    fun createDelegate(config: ICItemCardConfig): ICAdapterDelegate<*, ICItemCardGrid>
}
