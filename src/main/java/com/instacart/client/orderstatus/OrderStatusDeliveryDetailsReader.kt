/*
 * Wraps DeliveryQuery.DeliveryDetails.invoke in a singleton function object, usable wherever a
 * (ResponseReader) -> DeliveryDetails is expected.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

object OrderStatusDeliveryDetailsReader : (ResponseReader) -> DeliveryQuery.DeliveryDetails {

    override operator fun invoke(reader: ResponseReader): DeliveryQuery.DeliveryDetails {
        return DeliveryQuery.DeliveryDetails.invoke(reader)
    }
}
