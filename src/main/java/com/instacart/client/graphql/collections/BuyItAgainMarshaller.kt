/*
 * Writes a BuyItAgain entry through ResponseWriter in RESPONSE_FIELDS order, using the same
 * indices that BuyItAgainReader reads.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class BuyItAgainMarshaller(val buyItAgain: CollectionsLayoutQuery.BuyItAgain) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    with(writer) {

      writeString(CollectionsLayoutQuery.BuyItAgain.RESPONSE_FIELDS[0], buyItAgain.__typename)
      // writeCustom needs a CustomTypeField, so index 1 is cast; any other field kind there throws
      // ClassCastException.
      writeCustom(CollectionsLayoutQuery.BuyItAgain.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, buyItAgain.id)
      writeString(CollectionsLayoutQuery.BuyItAgain.RESPONSE_FIELDS[2], buyItAgain.titleString)
      writeString(CollectionsLayoutQuery.BuyItAgain.RESPONSE_FIELDS[3], buyItAgain.biaIdString)

    }
  }

}
