/*
 * Writes the query's variables for a request; the only variable is the delivery id.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

import java.io.IOException

internal class OrderChangesQueryVariablesMarshaller(
  val query: OrderChangesQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    // The id goes out as the custom ID scalar, so the writer encodes it with whatever adapter is
    // registered for that type.
    writer.writeCustom("deliveryId", CustomType.ID, query.deliveryId)
  }
}
