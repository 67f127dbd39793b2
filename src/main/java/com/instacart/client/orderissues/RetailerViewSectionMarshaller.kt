/*
 * Writes a retailer's ViewSection as its typename followed by the logo image object, the latter
 * through LogoImageMarshaller; RetailerMarshaller calls it for the viewSection field.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderissues.OrderDeliveriesQuery.ViewSection

class RetailerViewSectionMarshaller(
  private val viewSection: ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(field = ViewSection.RESPONSE_FIELDS[0], value =
        viewSection.__typename)
    writer.writeObject(ViewSection.RESPONSE_FIELDS[1],
        LogoImageMarshaller(viewSection.logoImage))
  }
}
