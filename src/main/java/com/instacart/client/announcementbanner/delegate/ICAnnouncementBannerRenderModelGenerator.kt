/*
 * Converts raw server strings and image models into banner display values, where parseColor feeds
 * text so a label is only built when its colour is usable.
 */
@file:JvmName("ICAnnouncementBannerRenderModelGenerator")

package com.instacart.client.announcementbanner.delegate

import com.instacart.client.announcementbanner.home.ICText
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.ValueColor

fun parseColor(colorString: String?): Color? {
    val color = ICColorUtils.parse(colorString) ?: return null
    return ValueColor(color)
}

/**
 * Returns null for null or blank text, and for any text whose colour fails to parse.
 */
fun text(rawText: String?, colorString: String?): ICText? {
    val color = parseColor(colorString)
    if (color != null) {
        val text = rawText?.takeUnless { it.isBlank() }
        return text?.let { ICText(it, color) }
    }
    return null
}

fun ImageModel.toImage(): CoilNonItemImage {
    return CoilNonItemImage.GraphImage(this)
}
