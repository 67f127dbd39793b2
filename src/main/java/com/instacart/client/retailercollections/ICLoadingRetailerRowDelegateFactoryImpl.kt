/*
 * Builds the adapter delegate for loading retailer rows. Each row inflates a fixed placeholder
 * layout and gets a view instance with an empty bind step, since no model data is shown.
 */
package com.instacart.client.retailercollections

import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.starmarket.R
import com.instacart.client.ui.databinding.IcCoreViewErrorBinding

class ICLoadingRetailerRowDelegateFactoryImpl : ICLoadingRetailerRowDelegateFactory {
    override fun createDelegate(): ICAdapterDelegate<*, ICLoadingRetailerRowRenderModel> =
        ICAdapterDelegate.builder(ICLoadingRetailerRowRenderModel::class.java).apply {
            // Rows are matched with ICIdentifiableDiffer when the list updates.
            differ = ICIdentifiableDiffer
        }.build {
            // Inflating with attachToRoot false leaves adding the view to the RecyclerView.
            val binding = IcCoreViewErrorBinding.`bind$2`(it.inflater.inflate(R.layout.ic__loading_retailer_row, it.parent, false))
            // Static placeholder row: nothing to bind
            ICViewInstance<ICLoadingRetailerRowRenderModel>(binding.root, null) { }
        }
}
