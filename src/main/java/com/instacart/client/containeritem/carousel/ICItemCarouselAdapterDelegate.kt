/*
 * Supplies a RecyclerView adapter delegate that shows an ICItemCarouselRenderModel as a horizontal
 * carousel nested inside an outer list. onCreate inflates one of two layouts chosen by
 * isIdsEnabled. It wires a horizontal layout manager and an inner adapter holding an item delegate
 * and a skeleton delegate, then hands the recycler view and adapter to an
 * ICItemCarouselViewController. onBind only passes the model to the inner recycler view, and every
 * carousel built by one delegate instance shares a single view pool.
 */
package com.instacart.client.containeritem.carousel

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.items.ICV3ItemRenderView
import com.instacart.client.items.delegates.ICItemDelegateFactory
import com.instacart.client.starmarket.R
import com.instacart.client.ui.NestedScrollableHost
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICItemCarouselAdapterDelegate(
    private val itemCount: Int,
    private val itemWidth: Int,
    private val itemDelegateFactory: ICItemDelegateFactory,
    private val isIdsEnabled: Boolean
) : ICAdapterDelegate<ILSimpleViewHolder<FrameLayout>, ICItemCarouselRenderModel>() {

  /**
   * Shared by every inner carousel this delegate creates, so item views scrolled out of one
   * carousel can be reused by another.
   */
  private val viewPool = RecyclerView.RecycledViewPool()

  /**
   * Given to the item delegate for each item view; it sets the height to MATCH_PARENT so items
   * fill the carousel, and reassigns layoutParams so the change is applied.
   */
  private val viewDecorator: (ICV3ItemRenderView) -> Unit = { itemRenderView ->
    val itemView = itemRenderView.view()
    (itemView.layoutParams as ViewGroup.MarginLayoutParams).let {
      it.height = ViewGroup.LayoutParams.MATCH_PARENT
      itemView.layoutParams = it
    }
  }

  override fun isForObject(item: Any) = item is ICItemCarouselRenderModel

  override fun onCreate(parent: ViewGroup): ILSimpleViewHolder<FrameLayout> {
    val res = if (isIdsEnabled) R.layout.ic__container_module_itemslist_ids else R.layout.ic__container_module_itemslist
    val parentView: FrameLayout = parent.inflate(res) as NestedScrollableHost
    // The inflated layout's first child must be the inner carousel; onBind reads the same index.
    val carouselRecyclerView = parentView.getChildAt(0) as ICItemCarouselRecyclerView
    val layoutManager = ICLinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
    // Lets the outer list prefetch itemCount inner items when it prefetches this carousel.
    layoutManager.initialPrefetchItemCount = itemCount
    carouselRecyclerView.layoutManager = layoutManager
    carouselRecyclerView.isNestedScrollingEnabled = false
    carouselRecyclerView.setHasFixedSize(true)
    carouselRecyclerView.setRecycledViewPool(viewPool)
    val adapter = ICSimpleDelegatingAdapter()
    // Both delegates get itemWidth as their type and isOld as the inverse of isIdsEnabled, so they
    // match the layout chosen above.
    adapter.registerDelegate(
        itemDelegateFactory.createItemDelegate(
            type = itemWidth,
            onV3ItemView = viewDecorator,
            isOld = !isIdsEnabled
        )
    )
    adapter.registerDelegate(
        itemDelegateFactory.skeletonItemDelegate(
            type = itemWidth,
            isOld = !isIdsEnabled
        )
    )
    carouselRecyclerView.controller = ICItemCarouselViewController(carouselRecyclerView, adapter)
    return ILSimpleViewHolder(parentView)
  }

  override fun onBind(holder: ILSimpleViewHolder<FrameLayout>, model: ICItemCarouselRenderModel, position: Int) {
    val parentView = holder.view
    val carouselRecyclerView = parentView.getChildAt(0) as ICItemCarouselRecyclerView
    carouselRecyclerView.setRenderModel(model)
  }
}
