/*
 * Serializes a Header by writing its typename, description string and title string, in that order,
 * into the query's declared response fields, matched by index.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HeaderMarshaller(
  val header: SpecialRequestLayoutQuery.Header
) : ResponseFieldMarshaller {
  /**
   * The writer needs each field's descriptor, so every value is paired with the RESPONSE_FIELDS
   * entry at the same index.
   */
  override fun marshal(writer: ResponseWriter) {
    val field = SpecialRequestLayoutQuery.Header.RESPONSE_FIELDS[0]
    writer.writeString(field, header.__typename)
    val field1 = SpecialRequestLayoutQuery.Header.RESPONSE_FIELDS[1]
    writer.writeString(field1, header.descriptionString)
    val field2 = SpecialRequestLayoutQuery.Header.RESPONSE_FIELDS[2]
    writer.writeString(field2, header.titleString)
  }
}
