/*
 * Writes a Retailer's type name, name, custom-typed id and nested view section through an Apollo
 * ResponseWriter, and leaves the section's fields to its own marshaller.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderhistory.OrderDeliveriesQuery.Retailer

class RetailerMarshaller(
        val retailer: Retailer) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Retailer.RESPONSE_FIELDS[0], retailer.__typename)
        writer.writeString(Retailer.RESPONSE_FIELDS[1], retailer.name)
        // Index 2 must be a CustomTypeField, or the cast throws ClassCastException before the id
        // and view section are written.
        writer.writeCustom(Retailer.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, retailer.id)
        writer.writeObject(Retailer.RESPONSE_FIELDS[3], retailer.viewSection.marshaller())
    }
}
