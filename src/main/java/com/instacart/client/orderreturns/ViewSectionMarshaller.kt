/*
 * Serializes a ViewSection by writing its __typename and then its logo image as a nested object
 * through the image's own marshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery.ViewSection

class ViewSectionMarshaller(
  private val section: ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewSection.RESPONSE_FIELDS[0], section.__typename)
    // logoImage is used without a null check, so a section must carry a logo.
    writer.writeObject(ViewSection.RESPONSE_FIELDS[1], section.logoImage.marshaller())
  }
}
