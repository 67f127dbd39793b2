package com.instacart.client.checkout.v2.deliveryoption.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The delivery whose option is being changed: the screen finds it among the order's deliveries.
 */
@Parcelize
data class ICDeliveryOptionsArguments(
    val orderId: String,
    val deliveryId: String
) : Parcelable
