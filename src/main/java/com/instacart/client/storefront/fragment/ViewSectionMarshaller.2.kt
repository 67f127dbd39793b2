/*
 * Writes a HeroBanner.ViewSection's typename and then its JSON tracking properties, in the order
 * of ViewSection.RESPONSE_FIELDS, for HeroBannerMarshaller's viewSection entry.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
  private val viewSection: HeroBanner.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = HeroBanner.ViewSection.RESPONSE_FIELDS
    writer.writeString(fields[0], viewSection.__typename)
    // The cast is needed because writeCustom takes a CustomTypeField.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, viewSection.trackingProperties)
  }
}
