/*
 * Shows one circular image per row inside a post-delivery card's image strip. Each view holder
 * sets up a circular clip and elevation once, when it is created. Each bind loads the row's image
 * with a logo-shape placeholder and error image, plus a round cut-out transformation that adds a
 * thin border.
 */
package com.instacart.client.orderstatus.notifications.postdelivery

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import coil.request.ImageRequest
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation
import com.instacart.library.views.outlines.ILCircleOutlineProvider
import kotlin.math.roundToInt

class ICPostDeliveryImageAdapterDelegate : ICAdapterDelegate<ICPostDeliveryImageAdapterDelegate.ViewHolder, ICPostDeliveryImageAdapterDelegate.RenderModel>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__post_delivery_notification_card_image_row))
    }

    /**
     * The same logo shape is used while loading and on failure, and the border transform is added
     * to every request.
     */
    override fun onBind(holder: ViewHolder, item: RenderModel, accessibilityOrder: Int) {
        holder.image.apply {
            contentDescription = item.image?.alt
            load(item.image) {
                placeholder(R.drawable.ic__notification_card_logo_shape)
                error(R.drawable.ic__notification_card_logo_shape)
                holder.applyFallbackImageBorderTransform(this)
            }
        }
    }

    /**
     * Elevation is 4dp rounded to whole pixels, e.g. density 2.75 gives 11px; the circle outline
     * plus clipToOutline crops the view to a circle.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = itemView.findViewById(R.id.ic__post_delivery_notification_image)
        val context = image.context

        init {
            val elevation = (4 * context.resources.displayMetrics.density).roundToInt()
            image.outlineProvider = ILCircleOutlineProvider(ILCircleOutlineProvider.ZERO_RECT)
            image.elevation = elevation.toFloat()
            image.clipToOutline = true
        }

        /**
         * The stroke is 1dp rounded to pixels, e.g. density 2.75 gives 3px.
         */
        fun applyFallbackImageBorderTransform(builder: ImageRequest.Builder) {
            // round the image and draw a thin border around it
            val density = context.resources.displayMetrics.density
            builder.transformations(
                ICRoundCutOutTransformation(
                    context = context,
                    borderStrokeWidth = (1 * density).roundToInt(),
                    strokeColor = ContextCompat.getColor(context, R.color.ds_pepper_20),
                    backgroundColor = ContextCompat.getColor(context, R.color.ds_pepper_0)
                )
            )
        }
    }

    /**
     * Every image row returns false, so these rows are excluded from the delegate's accessibility
     * count.
     */
    override fun shouldCountForAccessibility(): Boolean = false

    /**
     * Wraps a single image; data-class equality compares only that image.
     */
    data class RenderModel(val image: ICImageModel)
}
