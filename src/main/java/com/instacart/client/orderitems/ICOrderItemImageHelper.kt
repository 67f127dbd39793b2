/*
 * Produces a Coil request-builder configuration shared by order item images. It rounds every
 * corner by the same dimension, allows hardware bitmaps only from Android P on, and sets fixed
 * placeholder and error drawables.
 */
package com.instacart.client.orderitems

import android.content.Context
import android.os.Build
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.instacart.client.starmarket.R

object ICOrderItemImageHelper {

    fun builder(context: Context): ImageRequest.Builder.() -> Unit {
        return {
            // The radius is read from resources each time the returned lambda runs, so it uses the
            // pixel size for that context's current configuration.
            val corners = context.resources.getDimensionPixelSize(R.dimen.ic__order_items_preview__corner_radius).toFloat()
            val transformation = RoundedCornersTransformation(
                topLeft = corners,
                topRight = corners,
                bottomLeft = corners,
                bottomRight = corners,
            )
            allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            placeholder(R.drawable.ic__order_items_preview_items_plus_background)
            error(R.drawable.ds_placeholder_square_rounded)
            transformations(transformation)
        }
    }
}
