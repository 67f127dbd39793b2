/*
 * Shows one shopped item as a row in a RecyclerView list that holds mixed item types. The delegate
 * accepts only its RenderModel wrapper and inflates the shopped-item row layout. Each Holder
 * builds one ICShoppedItemRenderer over that view, so a bind only unwraps the
 * ICShoppedItemRenderModel and passes it to the renderer the Holder already holds.
 */
package com.instacart.client.orderchanges.legacy.itemlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.orderchanges.legacy.shoppeditem.ICShoppedItemRenderModel
import com.instacart.client.orderchanges.legacy.shoppeditem.ICShoppedItemRenderer
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer

class ICShoppedItemLegacyAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

  data class RenderModel(val item: ICShoppedItemRenderModel)

  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__order_changes_row_shopped_item))
  }

  override fun onBind(viewHolder: RecyclerView.ViewHolder, item: Any, position: Int) {
    val viewHolder = viewHolder as Holder
    val item = item as RenderModel
    viewHolder.render(item.item)
  }

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The renderer is built once per Holder, so its child-view lookups run when the row is created
     * rather than on every bind.
     */
    val render: Renderer<ICShoppedItemRenderModel> = ICShoppedItemRenderer(view).render
  }
}
