/*
 * Writes the query's id and orderId variables as ID custom-type inputs, under the names "id" and
 * "orderId".
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType
import java.io.IOException

class VariablesMarshaller(val query: DeliveryItemsQuery) : InputFieldMarshaller {

  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("id", CustomType.ID, query.id)
    writer.writeCustom("orderId", CustomType.ID, query.orderId)
  }
}
