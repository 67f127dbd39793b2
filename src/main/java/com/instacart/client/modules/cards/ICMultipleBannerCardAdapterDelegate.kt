/*
 * Binds a multiple banner cards row. The row is a horizontal RecyclerView whose background is
 * drawn through an ICCardBackgroundTarget. Its inner adapter shows the message first and then one
 * item per logo model. The view holder creates the adapter, registers its delegates and attaches
 * it once, and each bind only swaps in new items.
 */
package com.instacart.client.modules.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.images.ICCardBackgroundTarget
import com.instacart.client.modules.cards.logo.ICBannerCardLogoAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICMultipleBannerCardAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  override fun isForObject(item: Any): Boolean {
    return item is ICMultipleBannerCardsRenderModel
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    val viewHolder = holder as ViewHolder
    val model = item as ICMultipleBannerCardsRenderModel

    // The background is bound from the model's image URL and parsed color before the inner items
    // are replaced.
    viewHolder.target.bind(model.backgroundUrl, model.backgroundColor)

    // A message with three logos gives four items, with the message at index 0 and the logos
    // following in card order.
    val items = ArrayList<Any>()
    items.add(model.message)
    items.addAll(model.logoRenderModels)

    viewHolder.adapter.setItems(items)
    viewHolder.adapter.notifyDataSetChanged()
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    // The cast requires the layout's root view to be a RecyclerView.
    val recyclerView = parent.inflate(R.layout.ic__container_module_multiple_banner_cards) as RecyclerView
    recyclerView.layoutManager = ICLinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
    return ViewHolder(recyclerView)
  }

  class ViewHolder(
      recyclerView: RecyclerView
  ) : RecyclerView.ViewHolder(recyclerView) {
    val target = ICCardBackgroundTarget(recyclerView, 0)
    val adapter = ICSimpleDelegatingAdapter()

    /**
     * Delegates are registered before the adapter is attached, so the first bind can resolve both
     * message and logo items.
     */
    init {
      adapter.registerDelegate(ICBannerCardLogoAdapterDelegate())
      adapter.registerDelegate(ICMultiBannerMessageAdapterDelegate())

      recyclerView.apply {
        // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
        // qualifier picks the holder's field.
        adapter = this@ViewHolder.adapter
      }
    }
  }
}
