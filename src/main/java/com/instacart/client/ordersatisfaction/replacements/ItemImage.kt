/*
 * Describes a replacement item's image. On first use it sizes the target ImageView, then it loads
 * the image with a rounded square placeholder. The id serves as the tag key that marks a view as
 * already sized, so later apply calls on that view skip resizing. Android requires such a tag key
 * to be a resource id.
 */
package com.instacart.client.ordersatisfaction.replacements

import android.os.Build
import android.widget.ImageView
import com.instacart.client.core.ICContexts
import com.instacart.client.core.views.util.updateSize
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.images.load
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Image
import com.instacart.library.network.images.roundCornersAsPercent

data class ItemImage(
    val image: ImageModel,
    val id: Int
): Image {
    override fun apply(view: ImageView) {
        // The tag marks a view that was already sized for item images.
        if (view.getTag(id) == null) {
            // One dimension sets both width and height, so the view is square. CENTER_INSIDE keeps
            // the whole image visible without cropping.
            val dimension = view.context.resources.getDimensionPixelSize(R.dimen.ic__order_replacements_satisfaction_item)
            view.updateSize(height = dimension, width = dimension)
            view.setTag(id, true)
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

        // The alt text becomes the view's spoken description.
        view.contentDescription = image.altText
        view.load(image) {
            // Hardware bitmaps are allowed only from Android P upward.
            allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            placeholder(R.drawable.ds_placeholder_square_rounded)
            // Corners are rounded by ten percent only in dark mode.
            if (ICContexts.isAppInDarkMode(view.context)) {
                roundCornersAsPercent(0.1f)
            }
        }
    }
}
