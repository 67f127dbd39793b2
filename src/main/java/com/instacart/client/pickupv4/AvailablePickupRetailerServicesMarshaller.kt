/*
 * Writes an AvailablePickupRetailerServices back through a ResponseWriter, one value per
 * RESPONSE_FIELDS slot. The center goes to GeographicCenterMarshaller and the retailer list to
 * PickupRetailersListWriter.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AvailablePickupRetailerServicesMarshaller(
    val services: AvailablePickupRetailerServicesQuery.AvailablePickupRetailerServices
) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        val fields = AvailablePickupRetailerServicesQuery.AvailablePickupRetailerServices.RESPONSE_FIELDS
        writer.writeString(fields[0], services.__typename)

        writer.writeInt(fields[1], services.zoom)

        // A null geographicCenter writes a null object, and no marshaller is built.
        writer.writeObject(fields[2], services.geographicCenter?.let { GeographicCenterMarshaller(it) })

        writer.writeList(fields[3], services.pickupRetailers, PickupRetailersListWriter)
    }

}
