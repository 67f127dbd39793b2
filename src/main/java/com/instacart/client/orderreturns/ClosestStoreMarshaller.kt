/*
 * Writes a closest-store value as three strings, the type name, title and directions label, at
 * RESPONSE_FIELDS indices 0, 1 and 2.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClosestStoreMarshaller(
  val store: GetOrderIssuesReturnDetailsLayoutQuery.ClosestStore
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.ClosestStore.RESPONSE_FIELDS[0], store.__typename)
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.ClosestStore.RESPONSE_FIELDS[1],
        store.titleString)
    // Each write finds its descriptor only by position, so this index must match the directions
    // label's place in RESPONSE_FIELDS.
    writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.ClosestStore
        .RESPONSE_FIELDS[2], store.directionsLabelString)
  }
}
