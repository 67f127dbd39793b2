/*
 * Creates the delegate for section divider specs through the shared compose delegate factory. The
 * differ matches dividers by key and compares their contents with equals. The drawn content
 * ignores the spec entirely, so every divider shows the same SectionDivider.
 */
package com.instacart.client.compose.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.design.compose.molecules.SectionDivider

class ICComposeSectionDividerAdapterDelegateFactoryImpl(
    private val composeDelegateFactory: ICComposeDelegateFactory
) : ICComposeSectionDividerAdapterDelegateFactory {
    override fun delegate(): ICAdapterDelegate<*, ICComposeSectionDividerAdapterDelegateFactory.Spec> {
        return composeDelegateFactory.fromComposable<ICComposeSectionDividerAdapterDelegateFactory.Spec>(
            modelType = ICComposeSectionDividerAdapterDelegateFactory.Spec::class.java,
            differ = object : ICDiffer<ICComposeSectionDividerAdapterDelegateFactory.Spec> {
                // Identity is the key, so two dividers with equal keys are treated as one item
                // that moved or updated, not as a removal plus an insertion.
                override fun areItemsTheSame(
                    oldItem: ICComposeSectionDividerAdapterDelegateFactory.Spec,
                    newItem: ICComposeSectionDividerAdapterDelegateFactory.Spec
                ) = oldItem.key == newItem.key

                override fun areContentsTheSame(
                    oldItem: ICComposeSectionDividerAdapterDelegateFactory.Spec,
                    newItem: ICComposeSectionDividerAdapterDelegateFactory.Spec
                ) = oldItem == newItem

                override fun getChangePayload(
                    oldItem: ICComposeSectionDividerAdapterDelegateFactory.Spec,
                    newItem: ICComposeSectionDividerAdapterDelegateFactory.Spec
                ): Any? = newItem
            },
            shouldCountForAccessibility = null,
            spanCount = null,
            itemViewTypeOverride = null,
        ) {
            // The spec is not read here; only diffing uses it.
            SectionDivider()
        }
    }
}
