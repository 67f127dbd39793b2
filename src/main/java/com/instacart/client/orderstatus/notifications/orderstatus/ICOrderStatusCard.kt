/*
 * Holds what one order status card shows: header and body text and images, an optional tap action,
 * render models for the primary menu actions, and an optional coupon banner. As a data class, it
 * compares equal on every field.
 */
package com.instacart.client.orderstatus.notifications.orderstatus

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.order.appeasement.ICOrderAppeasementRedeemableRenderModel
import com.instacart.client.ui.carouselcard.ICCarouselCard

data class ICOrderStatusCard(
    val id: String,
    val action: ICCarouselCard.Action?,
    val headerTitle: ICFormattedText.Text?,
    val headerText: ICFormattedText.Text?,
    val headerImage: ICImageModel,
    val bodyText: ICFormattedText.Text?,
    val bodyImage: ICImageModel,
    val primaryActions: List<ICOrderStatusMenuItemAdapterDelegate.RenderModel>,
    val couponBanner: ICOrderAppeasementRedeemableRenderModel?,
)
