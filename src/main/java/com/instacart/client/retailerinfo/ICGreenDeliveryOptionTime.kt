/*
 * Pairs a delivery option time with its date text and an optional image.
 */
package com.instacart.client.retailerinfo

import com.instacart.client.api.checkout.v3.ICDeliveryOptionTime
import com.instacart.client.api.images.ICImageModel

data class ICGreenDeliveryOptionTime(
    val date: String,
    val time: ICDeliveryOptionTime,
    val image: ICImageModel?
)
