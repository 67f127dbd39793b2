/*
 * Maps one delivery option time from the checkout v3 API into the tiered service options Time
 * model, copying most fields straight across.
 */
package com.instacart.client.checkout.serviceoptions.legacy

import com.instacart.client.api.checkout.v3.ICDeliveryOptionTime
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.graphql.core.toColor
import com.instacart.client.graphql.core.type.ViewColor
import com.pelvora.lce.Type

fun toTsoTime(time: ICDeliveryOptionTime): ICTieredServiceOptions.Time {
    // The price becomes loaded Content whose label color comes from ViewColor.safeValueOf on
    // priceColor. tierPrice is always left null. serviceTag is built only when the source has one
    // and is null otherwise.
    return ICTieredServiceOptions.Time(
        id = time.id,
        price = Type.Content(ICTieredServiceOptions.Label(time.price, ViewColor.safeValueOf(time.priceColor).toColor())),
        tierPrice = null,
        fullWindow = time.fullWindow,
        timeWindow = time.window,
        windowSubtitle = time.windowSubtitle,
        description = time.description,
        isAvailable = time.isAvailable,
        serviceTag = time.serviceTag?.let { serviceTag ->
            ICTieredServiceOptions.ServiceTag(
                label = serviceTag.label,
                color = serviceTag.color
            )
        }
    )
}
