/*
 * Writes an AvailableRetailerService's ViewSection in RESPONSE_FIELDS index order, the same order
 * AvailableRetailerServiceViewSectionReader reads it.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.startNewOrder.StoresOpenLateQuery.ViewSection

class ViewSectionMarshaller(
    private val section: ViewSection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ViewSection.RESPONSE_FIELDS[0], section.__typename)
        // When deliveryEta is null, the let yields null, so writeObject gets no marshaller at all
        // instead of one for an empty object.
        writer.writeObject(ViewSection.RESPONSE_FIELDS[1], section.deliveryEta?.let { DeliveryEtaMarshaller(it) })
        writer.writeString(ViewSection.RESPONSE_FIELDS[2], section.pickupString)
        writer.writeString(ViewSection.RESPONSE_FIELDS[3], section.pickupOnlyString)
        // id goes through writeCustom because RESPONSE_FIELDS declares it as CustomType.ID.
        writer.writeCustom(ViewSection.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, section.id)
    }
}
