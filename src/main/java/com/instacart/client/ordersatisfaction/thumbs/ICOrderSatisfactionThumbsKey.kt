/*
 * Parcelable navigation key naming the delivery and order being rated, and where the screen was
 * opened from.
 */
package com.instacart.client.ordersatisfaction.thumbs

import android.os.Parcelable
import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

/**
 * The default tag joins both ids, so a null id shows as text, e.g. "ICOrderSatisfactionThumbsKey -
 * null|42".
 */
@Parcelize
data class ICOrderSatisfactionThumbsKey(
    val deliveryId: String?,
    val orderId: String?,
    val source: String,
    override val tag: String = "ICOrderSatisfactionThumbsKey - $deliveryId|$orderId"
) : FragmentKey, Parcelable
