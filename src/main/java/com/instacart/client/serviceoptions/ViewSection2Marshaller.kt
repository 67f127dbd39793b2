/*
 * Serializes a ViewSection2 into an Apollo ResponseWriter: the type name, the id, then the
 * sub-grouping title, each under the matching RESPONSE_FIELDS entry.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection2Marshaller(
  val section: ServiceOptionsQuery.ViewSection2,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    with(writer) {
      writeString(ServiceOptionsQuery.ViewSection2.RESPONSE_FIELDS[0], section.__typename)
      // The id is a custom scalar, so its field is cast to CustomTypeField and written through
      // writeCustom. The cast throws ClassCastException if that entry has any other type.
      writeCustom(ServiceOptionsQuery.ViewSection2.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, section.id)
      writeString(ServiceOptionsQuery.ViewSection2.RESPONSE_FIELDS[2], section.subGroupingTitleString)
    }
  }
}
