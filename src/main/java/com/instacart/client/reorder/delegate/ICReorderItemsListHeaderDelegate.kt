/*
 * Shows a plain text header row in a RecyclerView for RenderModel items: isForObject picks them
 * out, onCreate inflates the header layout, and onBind puts the model's header text on that row.
 */
package com.instacart.client.reorder.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICReorderItemsListHeaderDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean =
        item is RenderModel

    /**
     * The inflated root view must itself be a TextView, because the text is set on holder.itemView
     * directly and the cast would otherwise throw.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        (holder as Holder)
        item as RenderModel
        (holder.itemView as TextView).setTextAsync(item.header)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(parent.inflate(R.layout.ic__reorder_items_list_header))

    /**
     * The id comes from ICIdentifiable, and equality covers both id and header because this is a
     * data class.
     */
    data class RenderModel(
        override val id: String,
        val header: CharSequence
    ) : ICIdentifiable, ICUsesCustomPayload

    class Holder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)
}
