/*
 * Writes a Coordinates1 value: its __typename string first, then the nested Coordinates fragment
 * through that fragment's own marshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class Coordinates1Marshaller(val coordinates: GetOrderDeliveryByIdQuery.Coordinates1) : ResponseFieldMarshaller {

override fun marshal(writer: ResponseWriter) {
      writer.writeString(GetOrderDeliveryByIdQuery.Coordinates1.RESPONSE_FIELDS[0],
          coordinates.__typename)
      // writeFragment puts the fragment's fields into this same writer, not into a child object.
      writer.writeFragment(coordinates.fragments.coordinates.marshaller())
}
}
