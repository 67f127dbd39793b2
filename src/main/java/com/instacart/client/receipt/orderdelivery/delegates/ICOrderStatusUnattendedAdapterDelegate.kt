/*
 * Renders an unattended-delivery header row: isForObject claims RenderModel items, onCreate
 * inflates the unattended layout and checks five required child views before wrapping them in a
 * binding held by Holder, and onBind shows the delivery message and loads the image from a URL
 * with Coil. A missing child aborts creation with an exception naming the id that was not found.
 */
package com.instacart.client.receipt.orderdelivery.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.load
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.recipes.ui.databinding.IcRecipesRecipeCardBinding
import com.instacart.client.starmarket.R

class ICOrderStatusUnattendedAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    /**
     * Lookups are nested so viewId names the first missing id when the chain falls through; e.g.
     * if image is absent, both guidelines were found, viewId was last set to image, and message
     * and title are never looked up.
     */
    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ic__receipt_row_unattended, parent, false)
        // Look up each required child; the last id tried names the missing view
        var viewId = R.id.guideline_end
        val guidelineEnd = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_end)
        if (guidelineEnd != null) {
            viewId = R.id.guideline_start
            val guidelineStart = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_start)
            if (guidelineStart != null) {
                viewId = com.stripe.android.R.id.image
                val image = ViewBindings.findChildViewById<ImageView>(view, com.stripe.android.R.id.image)
                if (image != null) {
                    viewId = com.stripe.android.R.id.message
                    val message = ViewBindings.findChildViewById<ICTextView>(view, com.stripe.android.R.id.message)
                    if (message != null) {
                        viewId = com.stripe.android.R.id.title
                        val title = ViewBindings.findChildViewById<ICTextView>(view, com.stripe.android.R.id.title)
                        if (title != null) {
                            // The root view must be a ConstraintLayout for this cast to succeed.
                            val binding = IcRecipesRecipeCardBinding(
                                view as ConstraintLayout,
                                guidelineEnd, guidelineStart, image, message, title
                            )
                            return Holder(binding)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Payloads are ignored, so each bind sets the text again and starts a fresh image request for
     * the current item.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) {
        holder as Holder
        item as RenderModel

        (holder.binding.recipeName as ICTextView).setTextAsync(item.deliveryMsg)

        val view = holder.binding.cookTime as ImageView
        // If the request for imageUrl fails, the unattended order-complete drawable is shown in
        // its place.
        view.load(item.imageUrl) {
            error(R.drawable.ic__receipt_ic_order_complete_unattended)
        }
    }

    /**
     * Only imageUrl and deliveryMsg must be supplied; the default id is a constant, so every
     * instance built without an explicit id shares it.
     */
    data class RenderModel(
        val imageUrl: String,
        val deliveryMsg: CharSequence,
        override val id: String = "unattended delivery header"
    ) : ICIdentifiable, ICUsesCustomPayload

    class Holder(val binding: IcRecipesRecipeCardBinding) : RecyclerView.ViewHolder(binding.root)
}
