/*
 * Builds the recycler adapter delegate for tip header rows: the compose factory matches
 * ICOrderSatisfactionTipHeaderSpec models, compares them with the header differ, and draws each
 * one through TipHeader.
 */
package com.instacart.client.ordersatisfaction.tips.header

import com.instacart.client.compose.delegates.ICComposeDelegateFactory
import com.instacart.client.core.recycler.ICAdapterDelegate

class ICOrderSatisfactionTipHeaderDelegate(
    val composeDelegateFactory: ICComposeDelegateFactory
) {
    /**
     * Adapter delegate that renders header specs through TipHeader.
     */
    fun delegate(): ICAdapterDelegate<*, ICOrderSatisfactionTipHeaderSpec> =
        composeDelegateFactory.fromComposable(
            modelType = ICOrderSatisfactionTipHeaderSpec::class.java,
            differ = ICOrderSatisfactionTipHeaderDiffer(),
        ) { spec -> TipHeader(spec) }
}
