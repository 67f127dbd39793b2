/*
 * Serializes a ServiceOptionSubGrouping into a ResponseWriter. It writes the typename, then the id
 * list through ServiceOptionIdsWriter, then viewSection as a nested object through that value's
 * own marshaller. Each write indexes RESPONSE_FIELDS, so the indexes must match that array's field
 * order.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ServiceOptionSubGroupingMarshaller(
    private val serviceOptionSubGrouping: ServiceOptionsQuery.ServiceOptionSubGrouping
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ServiceOptionsQuery.ServiceOptionSubGrouping.RESPONSE_FIELDS[0], serviceOptionSubGrouping.__typename)
        writer.writeList(ServiceOptionsQuery.ServiceOptionSubGrouping.RESPONSE_FIELDS[1], serviceOptionSubGrouping.serviceOptionIds, ServiceOptionIdsWriter)
        writer.writeObject(ServiceOptionsQuery.ServiceOptionSubGrouping.RESPONSE_FIELDS[2], serviceOptionSubGrouping.viewSection.marshaller())
    }
}
