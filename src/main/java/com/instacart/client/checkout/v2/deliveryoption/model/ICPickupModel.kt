package com.instacart.client.checkout.v2.deliveryoption.model

import com.instacart.client.api.delivery.ICPickupLocation
import com.instacart.client.checkout.v2.deliveryoption.ICDeliveryOptionServiceType

/**
 * The pickup location row of a service type page; it shows only on the pickup page.
 */
data class ICPickupModel(
    val pickupLocations: List<ICPickupLocation>,
    val pickupLocation: ICPickupLocation?,
    val serviceType: ICDeliveryOptionServiceType
)
