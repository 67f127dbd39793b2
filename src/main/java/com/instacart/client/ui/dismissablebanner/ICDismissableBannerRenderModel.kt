/*
 * Immutable data for one dismissable banner: its id, a background colour or image address, image
 * and texts, an optional call to action, a label layout, and nullable callbacks for action,
 * dismissal, viewing and engagement.
 */
package com.instacart.client.ui.dismissablebanner

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

/**
 * Equality covers the lambda fields too, and lambdas compare by identity, so copies built with new
 * callback instances usually differ.
 */
data class ICDismissableBannerRenderModel(
    override val id: String,

    @ColorInt
    val backgroundColor: Int?,
    val backgroundUrl: String?,

    val image: ICImageModel,
    val heading: ICFormattedText,
    val subheading: ICFormattedText,

    val cta: ICFormattedText?,

    @LayoutRes
    val bannerLabelId: Int?,
    val tag: ICFormattedText,

    val isTablet: Boolean,

    val onActionSelected: (() -> Unit)?,
    val onBannerDismissed: (() -> Unit)?,

    val disclaimer: ICFormattedText,

    // Analytics Callbacks
    val onBannerViewed: (() -> Unit)?,
    val onBannerEngaged: (() -> Unit)?,
) : ICIdentifiable, ICUsesCustomPayload
