/*
 * Serializes an express savings aggregate into an Apollo response writer: __typename under field
 * 0, then its view section as a nested object under field 1.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ExpressSavingsAggregateMarshaller(val aggregate:
    GetNavDrawerLayoutQuery.ExpressSavingsAggregate) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetNavDrawerLayoutQuery.ExpressSavingsAggregate.RESPONSE_FIELDS.get(0), aggregate.__typename)
    // The view section supplies its own marshaller, so its inner fields are written by that object
    // and not here.
    writer.writeObject(GetNavDrawerLayoutQuery.ExpressSavingsAggregate.RESPONSE_FIELDS.get(1), aggregate.viewSection.marshaller())
  }
}
