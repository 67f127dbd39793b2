/*
 * Renders the order-changes title row in a RecyclerView. isForObject claims only RenderModel
 * items. onCreate inflates the header row layout into a Holder that looks up the title and
 * subtitle views once. onBind then writes both strings through the async text setters, using the
 * if-not-blank variant for the subtitle.
 */
package com.instacart.client.orderchanges.header

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.core.views.text.setTextAsyncIfNotBlank
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICHeaderAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    data class RenderModel(
        override val id: String = "order changes title",
        val title: String,
        val subtitle: String
    ) : ICIdentifiable

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(R.id.ic__order_changes_title)
        val subtitle: TextView = itemView.findViewById(R.id.ic__order_changes_subtitle)
    }

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(ICViewGroups.inflate(parent, R.layout.ic__order_changes_row_header))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // These casts are unchecked, so onBind depends on isForObject having routed only
        // RenderModel items here and on onCreate having built a Holder; anything else throws
        // ClassCastException.
        item as RenderModel
        holder as Holder

        holder.title.setTextAsync(item.title)
        holder.subtitle.setTextAsyncIfNotBlank(item.subtitle)
    }
}
