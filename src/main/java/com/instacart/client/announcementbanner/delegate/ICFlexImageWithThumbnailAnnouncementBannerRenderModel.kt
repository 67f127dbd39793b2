/*
 * Holds what one thumbnail announcement banner card shows: title, optional subtitle and
 * call-to-action text, an optional call-to-action colour, a background, an optional logo image,
 * and the callback run when the card is tapped.
 */
package com.instacart.client.announcementbanner.delegate

import com.instacart.client.announcementbanner.home.ICBackground
import com.instacart.client.announcementbanner.home.ICText
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image

/**
 * As a data class with a lambda field, two instances are equal only when they hold the same
 * callback object.
 */
data class ICFlexImageWithThumbnailAnnouncementBannerRenderModel(
    override val id: String,
    val title: ICText,
    val subtitle: ICText?,
    val cta: ICText?,
    val ctaBackgroundColor: Color?,
    val background: ICBackground,
    val image: Image?,
    val onBannerSelected: () -> Unit
) : ICIdentifiable, ICUsesCustomPayload
