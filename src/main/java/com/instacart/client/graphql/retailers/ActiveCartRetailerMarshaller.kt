/*
 * Writes one ActiveCartRetailer back out as a response object. It writes field by field with the
 * same RESPONSE_FIELDS entries that ActiveCartRetailerObjectReader reads, so the reader and the
 * writer stay in step.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.retailers.ActiveCartRetailersQuery.ActiveCartRetailer

class ActiveCartRetailerMarshaller(
  private val retailer: ActiveCartRetailer,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ActiveCartRetailer.RESPONSE_FIELDS[0], this@ActiveCartRetailerMarshaller.retailer.__typename)
    // Indices 1 and 2 are built with forCustomType, so these casts hold. Reordering
    // RESPONSE_FIELDS would make them throw ClassCastException.
    writer.writeCustom(ActiveCartRetailer.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ActiveCartRetailerMarshaller.retailer.retailerId)
    writer.writeCustom(ActiveCartRetailer.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@ActiveCartRetailerMarshaller.retailer.updatedAt)
  }
}
