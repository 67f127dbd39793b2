/*
 * RecyclerView adapter delegate for the express downgrade row. It claims any item that is an
 * ICExpressDowngradeRenderModel and inflates the downgrade layout into an ILSimpleViewHolder. On
 * bind, it sets the background from the model's mobile graphics list and binds the selectable
 * membership choice.
 */
package com.instacart.client.express.containers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

internal class ICExpressDowngradeAdapterDelegate: ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  override fun isForObject(item: Any): Boolean {
    return item is ICExpressDowngradeRenderModel
  }

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    // The layout's root must be an ICExpressDowngradeView, or this cast throws; attachToRoot is
    // false because RecyclerView adds the item view itself.
    return ILSimpleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ic__container_module_express_downgrade, parent, false) as ICExpressDowngradeView)
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, index: Int) {
    // These casts rely on isForObject having matched the item and on onCreate having built the
    // holder.
    holder as ILSimpleViewHolder<*>
    item as ICExpressDowngradeRenderModel
    (holder.view as ICExpressDowngradeView).setBackground(item.data.graphicsMobileList)
    (holder.view as ICExpressDowngradeView).membershipChoice.bind(item.selectableRenderModel)
  }
}
