/*
 * Writes a ViewSection as two string fields, its typename and shopping progress text, at positions
 * 0 and 1 of RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(val section: DeliveryItemsQuery.ViewSection) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryItemsQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(DeliveryItemsQuery.ViewSection.RESPONSE_FIELDS[1], section.shoppingProgressString)
  }
}
