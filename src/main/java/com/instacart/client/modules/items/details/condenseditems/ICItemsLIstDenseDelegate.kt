/*
 * Shows a dense list model as a horizontal carousel with two rows. The outer delegate inflates the
 * list layout and builds one view holder per list view. Each holder owns its own inner adapter,
 * made from the item and skeleton delegates, and attaches it once when the holder is created.
 * Every bind then hands the model's items to that adapter, so real items and skeleton placeholders
 * can share the carousel.
 */
package com.instacart.client.modules.items.details.condenseditems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.item.details.databinding.IcItemsListDenseBinding
import com.instacart.client.starmarket.R

internal class ICItemsLIstDenseDelegate : ICBindingAdapterDelegate<IcItemsListDenseBinding, ICItemsLIstDenseDelegate.ViewHolder, ICItemsListDenseRenderModel>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICItemsListDenseRenderModel
    }

    override fun onCreate(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): ViewHolder {
        return ViewHolder(
            IcItemsListDenseBinding.bind(
                inflater.inflate(R.layout.ic__items_list_dense, parent, false)
            )
        )
    }

    class ViewHolder(binding: IcItemsListDenseBinding) : ICBindingViewHolder<IcItemsListDenseBinding, ICItemsListDenseRenderModel>(binding) {
        /**
         * Each holder gets its own adapter, created once and reused across binds, so rebinding
         * never builds a new adapter or reattaches one.
         */
        private val carouselItemsAdapter: ICSimpleDelegatingAdapter = ICSimpleDelegatingAdapter.build(
            ICItemsListDenseItemDelegate(),
            ICItemsListDenseItemSkeletonDelegate()
        )

        init {
            with(binding) {
                icItemsListCarouselItems.apply {
                    // With horizontal orientation the span count of 2 means rows, so items fill
                    // column by column while scrolling sideways; for example, 6 items form 3
                    // columns of 2.
                    layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
                    adapter = carouselItemsAdapter
                }
            }
        }

        override fun bind(model: ICItemsListDenseRenderModel, position: Int, payloads: List<Any>) {
            // Each bind replaces the carousel contents with the model's items; the position and
            // payloads are ignored.
            carouselItemsAdapter.applyChanges(model.items)
        }
    }
}
