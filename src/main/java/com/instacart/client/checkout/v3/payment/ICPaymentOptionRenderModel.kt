/*
 * Plain immutable data for one payment option row, which the binder reads to set its text, colors,
 * icon and click behaviour.
 */
package com.instacart.client.checkout.v3.payment

import androidx.annotation.DrawableRes
import com.instacart.client.analytics.ICViewEventListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.icon.Icon

/**
 * Data-class equality covers every field, including the lambda and the listener, and the differ
 * relies on it.
 */
data class ICPaymentOptionRenderModel(
    override val id: String,
    val title: String,
    val email: String = "",
    val subtitle: String = "",
    @DrawableRes
    val iconResId: Int = Icon.CARD.resId,
    val iconPaddingDp: Int = 0,
    val onClick: (() -> Unit)? = null,
    val isSelected: Boolean = false,
    val showChevron: Boolean = false,
    val enabled: Boolean = true,
    val viewEventListener: ICViewEventListener? = null
) : ICIdentifiable
