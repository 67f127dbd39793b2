/*
 * Writes the query's request variables for Apollo, and orderDeliveryId is the only one written.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

class OrderDeliveryIdMarshaller(private val query: GoldilocksReplacementsQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // Passing CustomType.ID lets the writer pick the scalar adapter that serializes the value.
    writer.writeCustom("orderDeliveryId", CustomType.ID, query.orderDeliveryId)
  }
}
