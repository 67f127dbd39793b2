/*
 * Builds a DeliveryQuery.CurrentLocationCoordinates from a ResponseReader. It reads the typename,
 * then parses the shared Coordinates fragment and wraps it in Fragments.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.Coordinates

internal object CurrentLocationCoordinatesReader : (ResponseReader) -> com.instacart.client.orderstatus.DeliveryQuery.CurrentLocationCoordinates {

    override fun invoke(reader: ResponseReader): DeliveryQuery.CurrentLocationCoordinates {
        // Both reads use !!, so a missing typename or a null fragment fails with
        // NullPointerException rather than producing a partial object.
        return DeliveryQuery.CurrentLocationCoordinates(
            reader.readString(DeliveryQuery.CurrentLocationCoordinates.RESPONSE_FIELDS[0])!!,
            DeliveryQuery.CurrentLocationCoordinates.Fragments(
                reader.readFragment<Coordinates>(DeliveryQuery.CurrentLocationCoordinates.Fragments.RESPONSE_FIELDS[0]) { reader ->
                    Coordinates(reader)
                }!!
            )
        )
    }
}
