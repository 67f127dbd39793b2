/*
 * Writes a DoubleDeckerList back through a ResponseWriter, one field at a time, at the same
 * RESPONSE_FIELDS indexes that invoke reads. It hands dataQuery and viewSection to their own
 * marshallers.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DoubleDeckerListMarshaller(
  private val doubleDeckerList: DoubleDeckerList
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Widened to Any? because writeCustom takes an untyped value. A null id is passed on as null.
    val id = doubleDeckerList.id as Any?
    val dataQuery = DoubleDeckerListDataQueryMarshaller(doubleDeckerList.dataQuery)
    val viewSection = DoubleDeckerListViewSectionMarshaller(doubleDeckerList.viewSection)
    writer.writeString(DoubleDeckerList.RESPONSE_FIELDS[0], doubleDeckerList.__typename)
    writer.writeCustom(DoubleDeckerList.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(DoubleDeckerList.RESPONSE_FIELDS[2], doubleDeckerList.title)
    writer.writeString(DoubleDeckerList.RESPONSE_FIELDS[3], doubleDeckerList.subTitle)
    writer.writeString(DoubleDeckerList.RESPONSE_FIELDS[4], doubleDeckerList.cta)
    writer.writeString(DoubleDeckerList.RESPONSE_FIELDS[5], doubleDeckerList.disclaimer)
    writer.writeObject(DoubleDeckerList.RESPONSE_FIELDS[6], dataQuery)
    writer.writeObject(DoubleDeckerList.RESPONSE_FIELDS[7], viewSection)
  }
}
