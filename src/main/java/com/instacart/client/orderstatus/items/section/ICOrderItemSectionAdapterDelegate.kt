/*
 * Builds the list delegate that shows ICOrderItemSectionSpec rows by composing OrderItemSection,
 * with ICOrderItemSectionAdapterDelegateDiffer deciding row identity and content changes.
 */
package com.instacart.client.orderstatus.items.section

import com.instacart.client.compose.delegates.ICComposeDelegateFactory
import com.instacart.client.core.recycler.ICAdapterDelegate

class ICOrderItemSectionAdapterDelegate constructor(val composeDelegateFactory: ICComposeDelegateFactory) {
    /** The list delegate that renders each section header spec with OrderItemSection. */
    fun delegate(): ICAdapterDelegate<*, ICOrderItemSectionSpec> =
        composeDelegateFactory.fromComposable(
            ICOrderItemSectionSpec::class.java,
            differ = ICOrderItemSectionAdapterDelegateDiffer()
        ) { spec -> OrderItemSection(spec) }
}
