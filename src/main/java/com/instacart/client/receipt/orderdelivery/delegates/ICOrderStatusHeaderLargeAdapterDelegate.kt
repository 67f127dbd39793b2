/*
 * Renders a large order-status header row in a RecyclerView: isForObject claims RenderModel items,
 * onCreate inflates the header layout and checks that five required child views exist before
 * wrapping them in a binding held by Holder, and onBind writes the model's message, title and
 * image resource into that binding. A missing child stops row creation with an exception naming
 * the absent id, so onBind only ever receives a fully built Holder.
 */
package com.instacart.client.receipt.orderdelivery.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.couponredemption.databinding.IcCouponRedemptionScreenBinding
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICOrderStatusHeaderLargeAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    /**
     * Each lookup runs only if the previous one succeeded, and viewId is set just before each
     * lookup, so when the chain falls through viewId holds the first id that was not found; e.g.
     * if guideline_start is missing, the error names guideline_start and image, message and title
     * are never looked up.
     */
    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ic__receipt_row_status_header_large, parent, false)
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
                            // The root view is cast to ConstraintLayout, so the layout's top-level
                            // element must be one or a ClassCastException is thrown here.
                            val binding = IcCouponRedemptionScreenBinding(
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
     * The casts rely on the adapter passing only items that isForObject accepted and holders built
     * by onCreate; payloads are ignored, so every bind rewrites all three views.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) {
        holder as Holder
        item as RenderModel

        (holder.binding.list as ICTextView).setTextAsync(item.message)
        (holder.binding.statusBar as ICTextView).setTextAsync(item.title)
        (holder.binding.coordinator as ImageView).setImageResource(item.imageResource)
    }

    /**
     * With only title and message given, the row shows the order-complete drawable and uses the
     * constant id, which every instance built without an explicit id shares.
     */
    data class RenderModel(
        val title: CharSequence,
        val message: CharSequence,
        val imageResource: Int = R.drawable.ic__receipt_ic_order_complete,
        override val id: String = "delivery done header"
    ) : ICIdentifiable, ICUsesCustomPayload

    class Holder(val binding: IcCouponRedemptionScreenBinding) : RecyclerView.ViewHolder(binding.root)
}
