/*
 * Writes a CurrentItem in field order: the __typename, then the name, then the view section as a
 * nested object through the view section's own marshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CurrentItemMarshaller(val item: GetOrderDeliveryByIdQuery.CurrentItem) : ResponseFieldMarshaller {

override fun marshal(writer: ResponseWriter) {
      writer.writeString(GetOrderDeliveryByIdQuery.CurrentItem.RESPONSE_FIELDS[0],
          item.__typename)
      writer.writeString(GetOrderDeliveryByIdQuery.CurrentItem.RESPONSE_FIELDS[1], item.name)
      // viewSection is dereferenced without a null check, so its declared type is non-null.
      writer.writeObject(GetOrderDeliveryByIdQuery.CurrentItem.RESPONSE_FIELDS[2],
          item.viewSection.marshaller())
  }
}
