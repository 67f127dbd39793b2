/*
 * Builds a DeliveryQuery.ViewSection1 from its typename and an optional nested MainImage object.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSection1Reader : (ResponseReader) -> com.instacart.client.orderstatus.DeliveryQuery.ViewSection1 {

    override fun invoke(reader: ResponseReader): DeliveryQuery.ViewSection1 {
        // Unlike ViewSection2Reader, no !! follows readObject here, so a missing main image leaves
        // that property null.
        return DeliveryQuery.ViewSection1(
            reader.readString(DeliveryQuery.ViewSection1.RESPONSE_FIELDS[0])!!,
            reader.readObject<com.instacart.client.orderstatus.DeliveryQuery.MainImage>(DeliveryQuery.ViewSection1.RESPONSE_FIELDS[1]) { reader ->
                DeliveryQuery.MainImage(reader)
            }
        )
    }
}
