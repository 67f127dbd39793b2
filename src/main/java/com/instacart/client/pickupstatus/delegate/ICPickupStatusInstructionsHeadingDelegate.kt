/*
 * Renders a two-line instructions heading row from a RenderModel holding a title and a subtitle.
 * isForObject routes only this delegate's own RenderModel here. onBind passes each string to
 * showOrHide on its TextView.
 */
package com.instacart.client.pickupstatus.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

internal class ICPickupStatusInstructionsHeadingDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    data class RenderModel(
        override val id: String = randomUUID(),
        val title: String,
        val subtitle: String,
    ) : ICIdentifiable

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(R.id.ic__title)
        val subtitle: TextView = itemView.findViewById(R.id.ic__subtitle)
    }

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__pickup_status_instructions_heading))
    }

    /**
     * Both casts rely on the adapter calling onBind only for holders from onCreate and items
     * accepted by isForObject.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        item as RenderModel

        holder.title.showOrHide(item.title)
        holder.subtitle.showOrHide(item.subtitle)
    }
}
