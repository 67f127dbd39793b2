package com.instacart.client.checkout.v2.deliveryoption.model

import com.instacart.client.api.delivery.ICDeliveryOptionGroup

/**
 * One page of the delivery option pager: the days of its service type and the selected one.
 */
data class ICServiceTypePage(
    val optionGroups: List<ICDeliveryOptionGroup>?,
    val selectedOptionGroup: ICDeliveryOptionGroup?,
    val topSpaceHeight: Int,
    val pickupModel: ICPickupModel
)
