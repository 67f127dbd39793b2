package com.instacart.client.compose.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICComposeSectionDividerAdapterDelegateFactory {
    /**
     * Returns a delegate that renders a section divider for each Spec item.
     */
    fun delegate(): ICAdapterDelegate<*, Spec>

    /**
     * A divider row; [key] tells dividers of one list apart.
     */
    data class Spec(val key: Any)
}
