/*
 * Rebuilds a ViewSection in which the typename and id are required, while the delivery ETA and
 * both pickup strings may be absent.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.newStores.NewStoresQuery.ViewSection.Companion.RESPONSE_FIELDS

// Reads a NewStoresQuery.ViewSection from a response
object ViewSectionReader : (ResponseReader) -> NewStoresQuery.ViewSection {
  override fun invoke(reader: ResponseReader): NewStoresQuery.ViewSection {
    // Only indices 0 and 4 carry !!. deliveryEta, parsed by DeliveryEtaReader, and the two pickup
    // strings stay null when the response omits them.
    return NewStoresQuery.ViewSection(
      __typename = reader.readString(RESPONSE_FIELDS[0]
      	)!!,
      deliveryEta = reader.readObject<NewStoresQuery.DeliveryEta>(RESPONSE_FIELDS[1], DeliveryEtaReader),
      pickupString = reader.readString(RESPONSE_FIELDS[2]),
      pickupOnlyString = reader.readString(RESPONSE_FIELDS[3]),
      id = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField
      	)!!
    )
  }
}
