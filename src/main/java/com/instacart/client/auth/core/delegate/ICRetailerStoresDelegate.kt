/*
 * Renders a row holding a horizontal list of retailer images: each ViewHolder builds its own inner
 * adapter with ICRetailerStoreDelegate registered, and onBind feeds that adapter the model's
 * retailers. The layout manager and adapter are set once per ViewHolder, so binding only swaps
 * data.
 */
package com.instacart.client.auth.core.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

internal class ICRetailerStoresDelegate() : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  override fun isForObject(item: Any) = item is RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(parent.inflate(R.layout.ic__auth_row_partnered_stores))

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    val holder = holder as ViewHolder
    val model = item as RenderModel
    // Replaces the inner items with this model's retailers, then notifies a full change so a
    // recycled row shows the new set; an empty list leaves the strip blank.
    holder.adapter.setItems(model.retailers)
    holder.adapter.notifyDataSetChanged()
  }

  data class RenderModel(
      val retailers: List<ICRetailerStoreDelegate.RenderModel>
  )

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val adapter: ICSimpleDelegatingAdapter

    init {
      val rv: RecyclerView = itemView.findViewById(R.id.ic__auth_partnered_stores_list)
      adapter =
          ICSimpleDelegatingAdapter().apply {
            registerDelegate(ICRetailerStoreDelegate())
          }
      // HORIZONTAL orientation lays the store images side by side in one scrolling strip.
      rv.layoutManager =
          ICLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL)
      rv.adapter = adapter
    }
  }
}
