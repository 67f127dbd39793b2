/*
 * Renders a horizontally scrolling strip of images inside one list row. Each holder owns a nested
 * RecyclerView with a horizontal linear layout manager and its own adapter built from
 * ICImageAdapterDelegate. onBind hands the row's list of image RenderModels to that adapter.
 */
package com.instacart.client.winddown.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICImageListAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__wind_down_image_list))
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    val holder = holder as Holder
    val row = item as RenderModel
    // The holder may have shown another row's list before, so its items are replaced and the whole
    // nested list is refreshed on each bind.
    holder.adapter.setItems(row.rows)
    holder.adapter.notifyDataSetChanged()
  }

  data class RenderModel(
    override val id: String,
    val rows: List<ICImageAdapterDelegate.RenderModel>
  ) : ICIdentifiable

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    private val images: RecyclerView = itemView.findViewById(R.id.ic_image_recycler)
    private val manager = ICLinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
    val adapter = ICSimpleDelegatingAdapter.build(ICImageAdapterDelegate())

    /**
     * Wiring the manager and adapter once here means binds only swap items and never rebuild them.
     */
    init {
      images.layoutManager = manager
      images.adapter = adapter
    }
  }
}
