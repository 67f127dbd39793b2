/*
 * Pairs the delivery option arguments with their loaded data, which may be null.
 */
package com.instacart.client.checkout.v2.deliveryoption

import com.instacart.client.checkout.v2.deliveryoption.model.ICDeliveryOptionsArguments

data class ICDeliveryOptionDataEvent(
    val args: ICDeliveryOptionsArguments,
    val data: ICDeliveryOptionData?
)
