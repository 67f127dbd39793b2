/*
 * Writes one AvailableRetailerService through a ResponseWriter, in RESPONSE_FIELDS index order,
 * and hands each nested object to its own marshaller class. Data's marshaller creates one instance
 * per list item.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.startNewOrder.StoresOpenLateQuery.AvailableRetailerService

class AvailableRetailerServiceMarshaller(
    private val service: AvailableRetailerService
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AvailableRetailerService.RESPONSE_FIELDS[0], service.__typename)
        writer.writeObject(AvailableRetailerService.RESPONSE_FIELDS[1], ViewSectionMarshaller(service.viewSection))
        writer.writeObject(AvailableRetailerService.RESPONSE_FIELDS[2], RetailerMarshaller(service.retailer))
        // This deliveryEta is the service's nullable Int, not the DeliveryEta object nested inside
        // viewSection.
        writer.writeInt(AvailableRetailerService.RESPONSE_FIELDS[3], service.deliveryEta)
        writer.writeObject(AvailableRetailerService.RESPONSE_FIELDS[4], ModuleRetailerRankingsMarshaller(service.moduleRetailerRankings))
    }
}
