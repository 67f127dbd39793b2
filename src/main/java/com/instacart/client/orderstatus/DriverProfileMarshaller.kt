/*
 * Writes a DriverProfile to an Apollo response writer: its type name as a string, then its view
 * section as a nested object.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class DriverProfileMarshaller(
  private val profile: DeliveryQuery.DriverProfile
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = DeliveryQuery.DriverProfile.RESPONSE_FIELDS
    writer.writeString(fields[0], profile.__typename)
    // The view section's own marshaller supplies the nested object's fields.
    writer.writeObject(fields[1], profile.viewSection.marshaller())
  }
}
