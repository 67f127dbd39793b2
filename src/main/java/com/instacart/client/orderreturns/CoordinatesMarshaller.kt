/*
 * Writes a query Coordinates object, mirroring ClosestRetailerAddressCoordinatesReader: the
 * __typename string, then the shared Coordinates fragment written inline through its own
 * marshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CoordinatesMarshaller(val coordinates: GetOrderDeliveryByIdQuery.Coordinates) : ResponseFieldMarshaller {

override fun marshal(writer: ResponseWriter) {
      writer.writeString(GetOrderDeliveryByIdQuery.Coordinates.RESPONSE_FIELDS[0],
          coordinates.__typename)
      writer.writeFragment(coordinates.fragments.coordinates.marshaller())
}
}
