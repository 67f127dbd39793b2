/*
 * Declares a factory for delegates that render ICItemCardCarousel rows from a card config, with
 * onBind defaulting to a no-op.
 */
package com.instacart.client.ui.itemcards

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.func.noOp1
import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICItemCardCarouselDelegateFactory {
    fun createDelegate(config: ICItemCardConfig, onBind: (rv: RecyclerView) -> Unit = noOp1()): ICAdapterDelegate<*, ICItemCardCarousel>
}
