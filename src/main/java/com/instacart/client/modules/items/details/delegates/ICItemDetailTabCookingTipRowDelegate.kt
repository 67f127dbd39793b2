/*
 * Binds a row with a formatted header and body above an optional image. onCreate inflates the
 * layout into a Holder that caches the three views. onBind turns both ICFormattedText values into
 * text using the row's context, then starts a Coil load for the image.
 */
package com.instacart.client.modules.items.details.delegates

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

class ICItemDetailTabCookingTipRowDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any) = item is RenderModel

    /**
     * Casts item and holder without checks, so it must get a RenderModel and a Holder built by
     * onCreate.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        item as RenderModel
        holder as Holder
        holder.header.text = item.header.toCharSequence(holder.getContext())
        holder.body.text = item.body.toCharSequence(holder.getContext())

        // Collapses the image when isNotEmpty is false. It is reassigned on every bind so a reused
        // row starts from this item's state.
        holder.image.visibility = if (item.image.isNotEmpty()) View.VISIBLE else View.GONE
        val image = holder.image
        val imageLoader = image.context.imageLoader
        image.contentDescription = item.image.alt
        val request = ImageRequest.Builder(image.context).data(item.image).target(image).build()
        // Queued asynchronously; the loader sets the drawable into the target ImageView once the
        // request completes, after the alt text above is already in place.
        imageLoader.enqueue(request)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__itemdetail_row_tab_cooking_tip))
    }

    data class RenderModel(
        val header: ICFormattedText,
        val body: ICFormattedText,
        val image: ICImageModel
    )

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val header: TextView = itemView.findViewById(R.id.ic__item_detail_tab_cooking_tip_header)
        val body: TextView = itemView.findViewById(R.id.ic__item_detail_tab_cooking_tip_body)
        val image: ImageView = itemView.findViewById(R.id.ic__item_detail_tab_cooking_tip_image)
    }
}
