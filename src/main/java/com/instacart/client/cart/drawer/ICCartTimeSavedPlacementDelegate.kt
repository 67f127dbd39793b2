/*
 * Shows a cart time-saved placement row in a RecyclerView. isForObject claims
 * ICCartTimeSavedPlacementModule items, and onCreate inflates the layout into a Holder. onBind
 * fills the image and the formatted header, then sets or clears a help-text toast on the title.
 */
package com.instacart.client.cart.drawer

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.cart.ICCartTimeSavedPlacementModule
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.toCharSequence
import com.instacart.client.starmarket.R

class ICCartTimeSavedPlacementDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = itemView.findViewById(R.id.ic__image)
        val title: TextView = itemView.findViewById(R.id.ic__title)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(
            parent.inflate(R.layout.ic__cart_time_saved_placement)
        )
    }

    override fun isForObject(item: Any): Boolean {
        return item is ICCartTimeSavedPlacementModule
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // These unchecked casts hold only because the adapter binds this delegate just to items
        // that passed isForObject and to holders made by onCreate.
        holder as Holder
        val module = item as ICCartTimeSavedPlacementModule

        // A null image hides the view, but the load request below is still enqueued.
        holder.image.isVisible = module.image != null
        holder.image.run {
            val image = module.image
            val imageLoader = context.imageLoader
            contentDescription = image?.alt
            // Targeting the ImageView lets the image loader fill it asynchronously. The image's
            // alt text becomes the content description, which is null when there is no image.
            val request = ImageRequest.Builder(context)
                .data(image)
                .target(this)
                .build()
            imageLoader.enqueue(request)
        }
        holder.title.setFormattedText(module.header)
        // Resolved with the holder's context. When the result is null or blank, the title has no
        // click action.
        val clickText = module.helpText?.toCharSequence(context = holder.context)
        // A listener set by an earlier bind is cleared here, so a recycled title does not keep
        // showing an older item's help text.
        if (!clickText.isNullOrBlank()) {
            // Tapping the title shows the help text
            holder.title.setOnClickListener { view ->
                Toast.makeText(view.context, clickText, Toast.LENGTH_LONG).show()
            }
        } else {
            holder.title.setOnClickListener(null)
        }
    }
}
