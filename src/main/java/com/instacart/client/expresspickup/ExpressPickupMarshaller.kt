/*
 * Writes an ExpressPickup into a response writer: first its type name, then its view section,
 * which ViewSectionMarshaller writes as a nested object field.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.expresspickup.ExpressPickupQuery.ExpressPickup

class ExpressPickupMarshaller(private val `expressPickup`: ExpressPickup) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ExpressPickup.RESPONSE_FIELDS[0], `expressPickup`.__typename)
    writer.writeObject(ExpressPickup.RESPONSE_FIELDS[1], ViewSectionMarshaller(`expressPickup`.viewSection))
  }

}
