/*
 * Serializes an express user subscription collection into an Apollo response writer: __typename
 * under field 0, then its view section as a nested object under field 1.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ExpressUserSubscriptionCollectionMarshaller(val collection:
    GetNavDrawerLayoutQuery.ExpressUserSubscriptionCollection) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetNavDrawerLayoutQuery.ExpressUserSubscriptionCollection.RESPONSE_FIELDS.get(0),
        collection.__typename)
    // The view section is always dereferenced, and its fields are written by its own marshaller.
    writer.writeObject(GetNavDrawerLayoutQuery.ExpressUserSubscriptionCollection.RESPONSE_FIELDS.get(1),
        collection.viewSection.marshaller())
  }
}
