/*
 * Writes the query's one input variable, orderDeliveryId, to the request as a value of the custom
 * ID scalar type.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

class VariablesFieldMarshaller(val query: GetOrderDeliveryByIdQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("orderDeliveryId", CustomType.ID, query.orderDeliveryId)
  }
}
