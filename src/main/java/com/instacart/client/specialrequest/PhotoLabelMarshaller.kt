/*
 * Serializes a PhotoLabel by writing its typename, add string and replace string into
 * RESPONSE_FIELDS slots 0, 1 and 2.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PhotoLabelMarshaller(
  val label: SpecialRequestLayoutQuery.PhotoLabel
) : ResponseFieldMarshaller {
  /**
   * The field order is positional, so this method must stay in step with
   * PhotoLabel.RESPONSE_FIELDS.
   */
  override fun marshal(writer: ResponseWriter) {
    val field = SpecialRequestLayoutQuery.PhotoLabel.RESPONSE_FIELDS[0]
    writer.writeString(field, label.__typename)
    val field1 = SpecialRequestLayoutQuery.PhotoLabel.RESPONSE_FIELDS[1]
    writer.writeString(field1, label.addString)
    val field2 = SpecialRequestLayoutQuery.PhotoLabel.RESPONSE_FIELDS[2]
    writer.writeString(field2, label.replaceString)
  }
}
