/*
 * Serializes a DeliveryEta as its typename plus the nullable condensedEtaString.
 * ViewSectionMarshaller builds one only when the view section has an estimate.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.startNewOrder.StoresOpenLateQuery.DeliveryEta

class DeliveryEtaMarshaller(
    private val eta: DeliveryEta
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(DeliveryEta.RESPONSE_FIELDS[0], eta.__typename)
        writer.writeString(DeliveryEta.RESPONSE_FIELDS[1], eta.condensedEtaString)
    }
}
