/*
 * Helpers that put icons on an ImageView and convert image models. loadIcon looks up an icon by
 * name and fill style, tints it with a color parsed from the icon (the fallback resource color is
 * also passed), and sets it. setImageTint applies a single-color tint, and the two converters wrap
 * or rebuild image models.
 */
package com.instacart.client.core.views.util

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.instacart.client.api.images.ICColoredIcon
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.images.ICResponsiveImage
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.icon.ICIcon
import com.instacart.client.starmarket.R
import com.instacart.design.icon.IconResource
import com.instacart.design.internal.tint

fun ImageView.loadIcon(
    icon: ICColoredIcon,
    @ColorRes fallbackColor: Int = R.color.ic__text_primary,
    filled: Boolean = true
) {
    // If no icon matches, drawable stays null, so setImageDrawable below clears any image already
    // shown.
    val drawable = ICIcon.fromSnacks(icon.name, filled)
        ?.toDrawable(context)
        ?.let { d ->
            val color = ICColorUtils.parse(
                icon.color,
                ContextCompat.getColor(context, fallbackColor)
            )
            d.tint(color)
        }
    setImageDrawable(drawable)
}

fun ImageView.setImageTint(@ColorInt color: Int?) {
    // A null color removes any existing tint.
    imageTintList = color?.let { ColorStateList.valueOf(it) }
}

fun ICImageModel.toCoilNonItemImage(): CoilNonItemImage.V3Image = CoilNonItemImage.V3Image(image = this)

fun ImageModel.toV3Image(): ICImageModel {
    // A missing alt text becomes an empty content description rather than null.
    val contentDescription = altText.orEmpty()
    return ICImageModel(
        url,
        contentDescription,
        ICResponsiveImage.parse(templateUrl)
    )
}
