/*
 * Mirrors AvailablePickupRetailerServicesGeographicCenterReader by writing typename, latitude and
 * longitude to the same RESPONSE_FIELDS slots the reader reads them from.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class GeographicCenterMarshaller(
    val center: AvailablePickupRetailerServicesQuery.GeographicCenter
) : ResponseFieldMarshaller {

    /**
     * AvailablePickupRetailerServicesMarshaller builds this only for a non-null center.
     */
    override fun marshal(writer: ResponseWriter) {
        val fields = AvailablePickupRetailerServicesQuery.GeographicCenter.RESPONSE_FIELDS
        writer.writeString(fields[0], center.__typename)

        writer.writeDouble(fields[1], center.latitude)

        writer.writeDouble(fields[2], center.longitude)
    }

}
