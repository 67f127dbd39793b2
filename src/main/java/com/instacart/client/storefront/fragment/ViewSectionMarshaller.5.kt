/*
 * Writes a banner's view section: __typename as a plain string, then trackingProperties as the
 * JSON custom type, matching the two ViewSection response fields that invoke reads.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(private val section: RichTextBanner.ViewSection) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(RichTextBanner.ViewSection.RESPONSE_FIELDS[0], section.__typename)
    writer.writeCustom(RichTextBanner.ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, section.trackingProperties)
  }
}
