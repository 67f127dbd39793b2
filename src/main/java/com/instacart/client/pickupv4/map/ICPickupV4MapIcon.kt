/*
 * Tells Coil how to load a retailer logo as a pickup map marker. apply returns an
 * ImageRequest.Builder for the image with a square size, and a border width that grows when the
 * marker is selected. It also adds a logo transformation that draws the border and a shadow. The
 * caller receives only the builder and must still give it a target and run it.
 */
package com.instacart.client.pickupv4.map

import android.content.Context
import androidx.core.content.ContextCompat
import coil.request.ImageRequest
import coil.size.Precision
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.mapslogotransformation.ICMapLogoTransformation
import com.instacart.client.pickupmap.ICPickupMapMarkerIcon
import com.instacart.client.starmarket.R
import com.instacart.snacks.utils.SnacksUtils
import kotlin.math.roundToInt

data class ICPickupV4MapIcon(
    val image: ImageModel
) : ICPickupMapMarkerIcon {
    override fun apply(context: Context, selected: Boolean): ImageRequest.Builder {
        // A selected marker asks for a 78dp square and an unselected one a 58dp square, converted
        // to pixels.
        val imageSize: Int = when {
            selected -> SnacksUtils.dpToPx(78, context)
            else -> SnacksUtils.dpToPx(58, context)
        }
        // The border color stays the same in both states; only the border width changes with
        // selection.
        val borderColor = ContextCompat.getColor(context, R.color.ic__backdrop)
        val borderWidth: Int = when {
            selected -> SnacksUtils.dpToPx(2, context)
            else -> SnacksUtils.dpToPx(1, context)
        }
        // Precision.INEXACT lets Coil return an image that does not match the requested pixel size
        // exactly.
        return ImageRequest.Builder(context)
            .data(image)
            .size(imageSize, imageSize)
            .precision(Precision.INEXACT)
            .transformations(
                ICMapLogoTransformation(
                    context = context,
                    shadow = (6 * context.resources.displayMetrics.density).roundToInt(),
                    borderStrokeWidth = borderWidth,
                    strokeColor = borderColor,
                    shadowStartColor = ContextCompat.getColor(context, R.color.ic__pickup_v4_map_logo_shadow_start),
                    shadowEndColor = ContextCompat.getColor(context, R.color.ic__pickup_v4_map_logo_shadow_end)
                )
            )
    }
}
