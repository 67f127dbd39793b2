/*
 * Writes a DeliveryQuery.CurrentItem as its typename and one nested view section, delegating the
 * nested object to its marshaller().
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CurrentItemMarshaller(
    val item: DeliveryQuery.CurrentItem
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.CurrentItem.RESPONSE_FIELDS[0], item.__typename)
        // The !! requires viewSection to be set, so a null value throws here.
        writer.writeObject(com.instacart.client.orderstatus.DeliveryQuery.CurrentItem.RESPONSE_FIELDS[1], item.viewSection!!.marshaller())
    }
}
