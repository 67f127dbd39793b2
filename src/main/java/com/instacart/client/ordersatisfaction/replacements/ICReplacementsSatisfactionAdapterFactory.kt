/*
 * Builds the list adapter for the replacements satisfaction screen. It registers one delegate for
 * each row kind the list may show: sections, rows, dividers, replacement pairs and spacing.
 */
package com.instacart.client.ordersatisfaction.replacements

import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.ordersatisfaction.replacements.pair.ICReplacementPairDelegate
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.delegates.buildDividerDelegate

class ICReplacementsSatisfactionAdapterFactory {
    fun build(): ICSimpleDelegatingAdapter = ICSimpleDelegatingAdapter.build(
        ICSectionAdapterDelegate(),
        ICRowAdapterDelegate(),
        ICAdapterDelegate.builder(ICDividerRenderModel::class.java, null).apply {
            differ = ICIdentifiableDiffer
            spanCount = null
            shouldCountForAccessibility = false
        }.buildDividerDelegate(),
        ICReplacementPairDelegate.delegate(),
        ICSpaceAdapterDelegate(),
    )
}
