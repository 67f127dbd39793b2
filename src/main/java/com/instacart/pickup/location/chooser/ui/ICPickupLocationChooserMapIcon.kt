/*
 * Describes how a pickup map marker image is loaded: apply builds a Coil image request for the
 * wrapped image model, sized by selection state, cut into a round bordered shape and given a drop
 * shadow. It returns the builder unbuilt, so the caller can add options before building and
 * executing it.
 */
package com.instacart.pickup.location.chooser.ui

import android.content.Context
import androidx.core.content.ContextCompat
import coil.request.ImageRequest
import coil.size.Precision
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.pickupmap.ICPickupMapMarkerIcon
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation
import com.instacart.library.network.images.transformations.ICShadowTransformation
import com.instacart.library.util.ILDisplayUtils
import com.instacart.snacks.utils.SnacksUtils

data class ICPickupLocationChooserMapIcon(
    val image: ICImageModel
) : ICPickupMapMarkerIcon {
    override fun apply(context: Context, isSelected: Boolean): ImageRequest.Builder {
        // Selected markers request 80dp and others 30dp; the same value is used for width and
        // height, so the requested size is square.
        val iconSize = if (isSelected) {
            ILDisplayUtils.dpToPx(80)
        } else {
            ILDisplayUtils.dpToPx(30)
        }
        // One backdrop color serves as both the border stroke and the fill behind the cut-out.
        val backgroundColor = ContextCompat.getColor(context, R.color.ic__backdrop)

        return ImageRequest.Builder(context)
            .data(image)
            .size(iconSize, iconSize)
            .precision(Precision.INEXACT)
            .transformations(
                ICRoundCutOutTransformation(
                    context = context,
                    borderStrokeWidth = SnacksUtils.dpToPx(1, context),
                    strokeColor = backgroundColor,
                    padding = SnacksUtils.dpToPx(20, context),
                    backgroundColor = backgroundColor
                ),
                ICShadowTransformation(
                    context = context,
                    elevationPx = SnacksUtils.dpToPx(4f, context),
                    blurRadiusPx = SnacksUtils.dpToPx(16f, context),
                    angleDegrees = 315.0,
                    color = ContextCompat.getColor(context, R.color.ic__map_retailer_shadow)
                )
            )
    }
}
