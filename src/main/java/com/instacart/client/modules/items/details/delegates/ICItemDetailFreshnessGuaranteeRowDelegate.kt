/*
 * Binds a row that shows formatted text beside an optional image loaded with Coil. onCreate
 * inflates the row layout into a Holder, which looks up the text and image views once and turns on
 * link taps. onBind then fills those views from a RenderModel each time the row is shown or
 * reused.
 */
package com.instacart.client.modules.items.details.delegates

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.getContext
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.starmarket.R

class ICItemDetailFreshnessGuaranteeRowDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any) = item is RenderModel

    /**
     * Casts without checks, so it must only receive a RenderModel and a Holder built by onCreate;
     * anything else throws ClassCastException.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        item as RenderModel
        holder as Holder
        holder.text.text = item.text.toCharSequence(holder.getContext())
        // Visibility is reset on every bind so a reused row does not keep the previous item's
        // state; the image hides when isNotEmpty is false.
        holder.icon.visibility = if (item.icon.isNotEmpty()) View.VISIBLE else View.GONE
        val icon = holder.icon
        val imageLoader = icon.context.imageLoader
        icon.contentDescription = item.icon.alt
        val request = ImageRequest.Builder(icon.context).data(item.icon).target(icon).build()
        // The load runs asynchronously, and Coil sets the result into the ImageView when it
        // arrives.
        imageLoader.enqueue(request)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__itemdetail_row_freshness_guarantee))
    }

    data class RenderModel(
        val text: ICFormattedText,
        val icon: ICImageModel
    )

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = itemView.findViewById(R.id.ic__item_detail_freshness_guarantee_description)
        val icon: ImageView = itemView.findViewById(R.id.ic__item_detail_freshness_guarantee_image)

        /**
         * Set once here rather than in onBind, so spans in any later bound text respond to taps on
         * every reuse.
         */
        init {
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
