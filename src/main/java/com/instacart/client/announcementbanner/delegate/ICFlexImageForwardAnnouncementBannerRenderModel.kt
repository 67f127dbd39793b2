/*
 * Data the binder draws one flex-image banner from; onBannerSelected runs on a tap.
 */
package com.instacart.client.announcementbanner.delegate

import com.instacart.client.announcementbanner.home.ICText
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image

/**
 * With no subtitle the binder gives the title 4 lines instead of 2, and a null background falls
 * back to the card colour.
 */
data class ICFlexImageForwardAnnouncementBannerRenderModel(
    override val id: String,
    val title: ICText,
    val cta: ICText?,
    val subtitle: ICText?,
    val ctaBackgroundColor: Color?,
    val background: Color?,
    val image: Image?,
    val onBannerSelected: () -> Unit
) : ICIdentifiable, ICUsesCustomPayload
