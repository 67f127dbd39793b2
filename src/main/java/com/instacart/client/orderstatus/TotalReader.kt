/*
 * Builds a DeliveryQuery.Total from three required string fields, read by index from
 * RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalReader : (ResponseReader) -> com.instacart.client.orderstatus.DeliveryQuery.Total {

    override fun invoke(reader: ResponseReader): DeliveryQuery.Total {
        // Each read uses !!, so a null in any of the three fails the whole parse.
        return DeliveryQuery.Total(
            reader.readString(DeliveryQuery.Total.RESPONSE_FIELDS[0])!!,
            reader.readString(DeliveryQuery.Total.RESPONSE_FIELDS[1])!!,
            reader.readString(DeliveryQuery.Total.RESPONSE_FIELDS[2])!!
        )
    }
}
