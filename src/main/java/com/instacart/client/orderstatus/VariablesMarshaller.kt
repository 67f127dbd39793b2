/*
 * Writes the delivery totals query's variables, its id and order id, into the request as fields of
 * the GraphQL ID custom type.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

class VariablesMarshaller(private val query: DeliveryTotalQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("id", CustomType.ID, query.id)
    writer.writeCustom("orderId", CustomType.ID, query.orderId)
  }
}
