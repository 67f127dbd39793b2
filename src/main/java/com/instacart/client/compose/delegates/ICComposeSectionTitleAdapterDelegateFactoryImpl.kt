/*
 * Creates the delegate that draws each SectionTitleSpec through SectionTitle using the shared
 * compose delegate factory. Span count, accessibility counting and view type override are left
 * null.
 */
package com.instacart.client.compose.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec

class ICComposeSectionTitleAdapterDelegateFactoryImpl(
    private val composeDelegateFactory: ICComposeDelegateFactory,
) : ICComposeSectionTitleAdapterDelegateFactory {

    override fun delegate(): ICAdapterDelegate<*, SectionTitleSpec> {
        return composeDelegateFactory.fromComposable<SectionTitleSpec>(
            modelType = SectionTitleSpec::class.java,
            differ = object : ICDiffer<SectionTitleSpec> {
                // Titles with equal keys count as the same item, so a change of text is reported
                // as a content change of that item and not as a different item.
                override fun areItemsTheSame(
                    oldItem: SectionTitleSpec,
                    newItem: SectionTitleSpec
                ) = oldItem.key == newItem.key

                override fun areContentsTheSame(
                    oldItem: SectionTitleSpec,
                    newItem: SectionTitleSpec
                ) = oldItem == newItem

                // The new spec is handed back as the change payload.
                override fun getChangePayload(
                    oldItem: SectionTitleSpec,
                    newItem: SectionTitleSpec
                ): Any? = newItem
            },
            shouldCountForAccessibility = null,
            spanCount = null,
            itemViewTypeOverride = null,
        ) { item ->
            SectionTitle(item)
        }
    }
}
