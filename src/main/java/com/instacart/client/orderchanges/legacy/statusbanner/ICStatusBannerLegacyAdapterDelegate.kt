/*
 * Binds the legacy order-changes status banner row in a RecyclerView, showing a title and an icon.
 * isForObject claims RenderModel items, onCreate inflates the row into a Holder, and onBind fills
 * it in. The icon is either the animated dot drawable, for images whose URL carries an in-progress
 * marker, or an image loaded through Coil.
 */
package com.instacart.client.orderchanges.legacy.statusbanner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICStatusBannerLegacyAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // These casts rely on onCreate having built the holder and isForObject having matched the
        // item; any other pairing throws ClassCastException.
        holder as Holder
        val model = item as RenderModel
        holder.title.setTextAsync(model.title)
        holder.image.apply {
            // A null URL, or one without the marker, takes the Coil path. A URL with the marker is
            // never fetched; the local dots are shown instead.
            if (model.image.url?.contains("in-progress-bubbles") == true) {
                contentDescription = model.image.alt
                // Each holder owns one drawable, so rebinding reuses it, and start returns early
                // if the drawable is already running.
                val busyDrawable = holder.progressDrawable
                setImageDrawable(busyDrawable)
                busyDrawable.start()
            } else {
                // The dots drawable is stopped on this path; the enqueued request replaces
                // it when the image arrives.
                holder.progressDrawable.stop()
                val loader: ImageLoader = context.imageLoader
                contentDescription = model.image.alt
                val request = ImageRequest.Builder(context)
                    .data(model.image)
                    .target(this)
                    .build()
                loader.enqueue(request)
            }
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__order_changes_row_status_banner))
    }

    /**
     * The default id is a fixed string, so any two instances share the same id unless one is
     * passed in explicitly.
     */
    data class RenderModel(
        val title: CharSequence,
        val image: ICImageModel,
        override val id: String = "order changes status banner - legacy"
    ) : ICIdentifiable, ICUsesCustomPayload

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The drawable is built once per holder, so its animation state carries over when the same
         * row view is rebound.
         */
        val progressDrawable: ICOrderProgressDrawable = ICOrderProgressDrawable(view.context)
        val title: TextView = itemView.findViewById(R.id.ic__order_changes_title)
        val image: ImageView = itemView.findViewById(R.id.ic__order_changes_icon)
    }
}
