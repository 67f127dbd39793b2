/*
 * Shows placeholder cells in the carousel while real items are not yet available. The delegate
 * accepts only skeleton render models and inflates a fixed skeleton layout for each one. Binding
 * does nothing, because the placeholder looks the same for every model and carries no data to
 * show.
 */
package com.instacart.client.modules.items.details.condenseditems

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.item.details.databinding.IcItemsListDenseItemSkeletonBinding
import com.instacart.client.starmarket.R

class ICItemsListDenseItemSkeletonDelegate : ICBindingAdapterDelegate<IcItemsListDenseItemSkeletonBinding, ICItemsListDenseItemSkeletonDelegate.ViewHolder, ICItemsListDenseItemSkeletonRenderModel>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICItemsListDenseItemSkeletonRenderModel
    }

    override fun onCreate(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): ViewHolder {
        return ViewHolder(
            IcItemsListDenseItemSkeletonBinding.bind(
                inflater.inflate(R.layout.ic__items_list_dense_item_skeleton, parent, false)
            )
        )
    }

    class ViewHolder(binding: IcItemsListDenseItemSkeletonBinding) : ICBindingViewHolder<IcItemsListDenseItemSkeletonBinding, ICItemsListDenseItemSkeletonRenderModel>(binding) {
        /**
         * Left empty because every skeleton cell looks the same, so there is nothing to update on
         * rebind.
         */
        override fun bind(model: ICItemsListDenseItemSkeletonRenderModel, position: Int, payloads: List<Any>) {

        }
    }
}
