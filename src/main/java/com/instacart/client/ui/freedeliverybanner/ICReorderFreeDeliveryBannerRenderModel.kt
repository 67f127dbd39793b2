/*
 * Holds immutable data for a free delivery banner: icon and text, its expiry instant, normal and
 * expired background colors, and view and dismiss callbacks that default to no-ops.
 */
package com.instacart.client.ui.freedeliverybanner

import androidx.annotation.ColorInt
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.design.icon.IconResource
import org.threeten.bp.Instant

data class ICReorderFreeDeliveryBannerRenderModel(
    val icon: IconResource?,
    val text: ICFormattedText,
    val expiresAt: Instant,
    val isCloseVisible: Boolean,
    @ColorInt val backgroundColor: Int,
    @ColorInt val expiredBackgroundColor: Int,
    val onView: () -> Unit = {},
    val onDismiss: () -> Unit = {}
)
