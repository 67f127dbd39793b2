/*
 * Writes a ServiceOptionGrouping into an Apollo ResponseWriter field by field, in RESPONSE_FIELDS
 * index order. The nested view section writes itself through its own marshaller.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class GroupingMarshaller(
  private val grouping: ServiceOptionsQuery.ServiceOptionGrouping
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = ServiceOptionsQuery.ServiceOptionGrouping.RESPONSE_FIELDS
    writer.writeString(fields[0], grouping.__typename)
    writer.writeBoolean(fields[1], grouping.defaultSelection)
    // GroupingServiceOptionIdsWriter writes each id as an ID custom scalar item.
    writer.writeList(fields[2], grouping.serviceOptionIds, GroupingServiceOptionIdsWriter)
    writer.writeObject(fields[3], grouping.viewSection.marshaller())
  }
}
