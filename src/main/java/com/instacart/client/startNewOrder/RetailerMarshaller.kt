/*
 * Serializes a Retailer: typename, name, the ID through its custom scalar, and then its nested
 * ViewSection1. That section goes to ViewSection1Marshaller, which in turn writes the logo image.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.startNewOrder.StoresOpenLateQuery.Retailer

class RetailerMarshaller(
    private val retailer: Retailer
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Retailer.RESPONSE_FIELDS[0], retailer.__typename)
        writer.writeString(Retailer.RESPONSE_FIELDS[1], retailer.name)
        writer.writeCustom(Retailer.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, retailer.id)
        // This viewSection is the ViewSection1 type that holds the logo, not the ViewSection on
        // AvailableRetailerService.
        writer.writeObject(Retailer.RESPONSE_FIELDS[3], ViewSection1Marshaller(retailer.viewSection))
    }
}
