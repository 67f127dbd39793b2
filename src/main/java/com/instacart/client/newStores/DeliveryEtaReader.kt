/*
 * Rebuilds a DeliveryEta from the same two fields that DeliveryEtaMarshaller writes.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.newStores.NewStoresQuery.DeliveryEta.Companion.RESPONSE_FIELDS

// Reads a NewStoresQuery.DeliveryEta from a response
object DeliveryEtaReader : (ResponseReader) -> NewStoresQuery.DeliveryEta {
  override fun invoke(reader: ResponseReader): NewStoresQuery.DeliveryEta {
    // Only __typename is asserted with !!, and condensedEtaString stays null when the response
    // omits it.
    return NewStoresQuery.DeliveryEta(
      __typename = reader.readString(RESPONSE_FIELDS[0]
      	)!!,
      condensedEtaString = reader.readString(RESPONSE_FIELDS[1])
    )
  }
}
