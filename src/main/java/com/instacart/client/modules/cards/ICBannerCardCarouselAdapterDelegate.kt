/*
 * Binds a banner card carousel row. onCreate gives each row a RecyclerView with a horizontal
 * linear layout manager. Each bind builds a new delegating adapter for that view, with one
 * delegate for single banner cards and one for spacers, and fills it with the carousel's cards
 * placed between spacers. isForObject routes only ICBannerCardCarouselRenderModel items here, and
 * onBind depends on that routing to make its casts work.
 */
package com.instacart.client.modules.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICBannerCardCarouselAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  override fun isForObject(item: Any): Boolean {
    return item is ICBannerCardCarouselRenderModel
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    // Both casts assume the holder was made by onCreate and the item passed isForObject; any other
    // type throws ClassCastException.
    val view = (holder as ILSimpleViewHolder<*>).view as RecyclerView
    val model = item as ICBannerCardCarouselRenderModel

    // The 320dp card width is converted to pixels on every bind and handed to the single banner
    // card delegate.
    val width = ILDisplayUtils.dpToPx(320f)

    // A recycled view gets a brand-new adapter on each bind, so no items from the carousel it
    // showed before remain.
    val delegatingAdapter = ICSimpleDelegatingAdapter().apply {
      registerDelegate(ICSingleBannerCardAdapterDelegate(width, 0))
      registerDelegate(ICSpaceAdapterDelegate(0))
    }

    // One spacer model is shared for all gaps; the horizontal row gets 16dp gaps from its width.
    val spaceModel = ICSpaceAdapterDelegate.RenderModel(
        id = randomUUID(),
        width = Dimension.Dp(16),
        height = Dimension.Dp(0),
        color = R.color.ic__transparent
    )

    // A spacer goes before every card and one more after the last. Three cards give space, c1,
    // space, c2, space, c3, space, which is seven items, and an empty list gives a single spacer.
    val renderModels = ArrayList<Any>()
    model.cards.forEach {
      renderModels.add(spaceModel)
      renderModels.add(it)
    }
    renderModels.add(spaceModel)

    delegatingAdapter.setItems(renderModels)

    view.adapter = delegatingAdapter
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return ILSimpleViewHolder<RecyclerView>(RecyclerView(parent.context).apply {
      layoutManager = ICLinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
    })
  }
}
