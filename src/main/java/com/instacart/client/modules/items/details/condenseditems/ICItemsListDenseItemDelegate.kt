/*
 * Shows one dense product cell inside the carousel. onCreate gets a view factory from dependency
 * injection through the parent's context and inflates a FrameLayout shell. The factory creates the
 * item render view, which is added into that shell. The view holder keeps the render view, and
 * every bind pushes the model's item row into it, so the view is built once per holder and reused
 * when rows are recycled.
 */
package com.instacart.client.modules.items.details.condenseditems

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.instacart.client.browse.items.ICDenseItemViewFactory
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.item.details.databinding.IcItemsListDenseItemBinding
import com.instacart.client.items.ICV3ItemRenderView
import com.instacart.client.starmarket.R

internal class ICItemsListDenseItemDelegate : ICBindingAdapterDelegate<IcItemsListDenseItemBinding, ICItemsListDenseItemDelegate.ViewHolder, ICItemsListDenseItemRenderModel>()  {
    override fun isForObject(item: Any): Boolean {
       return item is ICItemsListDenseItemRenderModel
    }

    override fun onCreate(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
        val dependency: ICDenseItemViewFactory = ICAndroidDi.getDependency(parent.context, ICDenseItemViewFactory::class)
        // The cast requires the layout's root to be a FrameLayout, since the factory view is added
        // to it below; any other root type throws a ClassCastException.
        val root = inflater.inflate(R.layout.ic__items_list_dense_item, parent, false) as FrameLayout
        val binding = IcItemsListDenseItemBinding.bind(root)

        // the dense item view is created by the factory and added to the binding's root
        val denseItem = dependency.createView(root)
        root.addView(denseItem.view())

        return ViewHolder(
            binding = binding,
            denseItem = denseItem
        )
    }

    /**
     * Holds the render view created by the factory, because the binding does not expose that view.
     */
    class ViewHolder(
        binding: IcItemsListDenseItemBinding,
        private val denseItem: ICV3ItemRenderView
    ) : ICBindingViewHolder<IcItemsListDenseItemBinding, ICItemsListDenseItemRenderModel>(binding) {
        override fun bind(model: ICItemsListDenseItemRenderModel, position: Int, payloads: List<Any>) {
            // Only the item row reaches the view; the position and payloads are not used.
            denseItem.setItemViewRow(model.itemRow)
        }
    }
}
