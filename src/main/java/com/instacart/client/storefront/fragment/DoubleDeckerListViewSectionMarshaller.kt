/*
 * Writes a DoubleDeckerList.ViewSection: its typename at index 0, then trackingProperties as a
 * JSON custom value at index 1.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DoubleDeckerListViewSectionMarshaller(
  private val viewSection: DoubleDeckerList.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Cast to Any? to fit the parameter of writeCustom. Turning the wrapper back into JSON is left
    // to the writer.
    val trackingProperties = viewSection.trackingProperties as Any?
    writer.writeString(DoubleDeckerList.ViewSection.RESPONSE_FIELDS[0], viewSection.__typename)
    writer.writeCustom(DoubleDeckerList.ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
  }
}
