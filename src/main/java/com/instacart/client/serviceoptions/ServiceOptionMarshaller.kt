/*
 * Writes a ServiceOption into an Apollo ResponseWriter: first __typename, then its id, then its
 * view section through that section's own marshaller.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ServiceOptionMarshaller(
  private val option: ServiceOptionsQuery.ServiceOption
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = ServiceOptionsQuery.ServiceOption.RESPONSE_FIELDS
    writer.writeString(fields[0], option.__typename)
    // Field 1 must be a CustomTypeField; if it is not, the cast throws a ClassCastException.
    writer.writeCustom(
        fields[1] as ResponseField.CustomTypeField,
        option.id
    )
    writer.writeObject(fields[2], option.viewSection.marshaller())
  }
}
