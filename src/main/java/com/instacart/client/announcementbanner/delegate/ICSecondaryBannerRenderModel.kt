/*
 * Holds the content of one secondary banner: a required title and background, an optional
 * subtitle, call-to-action text and color, secondary text, and the selection callback.
 */
package com.instacart.client.announcementbanner.delegate

import com.instacart.client.announcementbanner.home.ICBackground
import com.instacart.client.announcementbanner.home.ICText
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Color

class ICSecondaryBannerRenderModel(
    override val id: String,
    val title: ICText,
    val subtitle: ICText?,
    val cta: ICText?,
    val ctaBackgroundColor: Color?,
    val secondaryText: ICText?,
    val background: ICBackground,
    val onBannerSelected: () -> Unit
) : ICIdentifiable, ICUsesCustomPayload
