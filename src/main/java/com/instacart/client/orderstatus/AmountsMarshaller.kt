/*
 * Writes DeliveryQuery.Amounts as its typename plus two nested objects, each delegated to the
 * child's own marshaller().
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AmountsMarshaller(
    val amounts: DeliveryQuery.Amounts
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Amounts.RESPONSE_FIELDS[0], amounts.__typename)
        writer.writeObject(com.instacart.client.orderstatus.DeliveryQuery.Amounts.RESPONSE_FIELDS[1], amounts.total.marshaller())
        // viewSection must be non-null here, because the !! throws NullPointerException before
        // this field is written.
        writer.writeObject(com.instacart.client.orderstatus.DeliveryQuery.Amounts.RESPONSE_FIELDS[2], amounts.viewSection!!.marshaller())
    }
}
