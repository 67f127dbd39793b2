/*
 * Creates the delegate that shows each DsRowSpec as a DsRow through the shared compose delegate
 * factory, using a differ that matches rows by id and leaves the other options null.
 */
package com.instacart.client.compose.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

class ICComposeRowAdapterDelegateFactoryImpl(
    private val composeDelegateFactory: ICComposeDelegateFactory,
) : ICComposeRowAdapterDelegateFactory {

    override fun delegate(): ICAdapterDelegate<*, DsRowSpec> = composeDelegateFactory.fromComposable<DsRowSpec>(
        modelType = DsRowSpec::class.java,
        differ = object : ICDiffer<DsRowSpec> {
            // Two rows with equal ids count as the same item even when their other fields differ.
            override fun areItemsTheSame(
                oldItem: DsRowSpec,
                newItem: DsRowSpec
            ) = oldItem.id == newItem.id

            // Any field difference found by equals marks the row as changed.
            override fun areContentsTheSame(
                oldItem: DsRowSpec,
                newItem: DsRowSpec
            ) = oldItem == newItem

            // Returns the new spec itself as the change payload.
            override fun getChangePayload(
                oldItem: DsRowSpec,
                newItem: DsRowSpec
            ): Any? = newItem
        },
        shouldCountForAccessibility = null,
        spanCount = null,
        itemViewTypeOverride = null,
    ) {
        DsRow(it)
    }
}
