/*
 * Writes a ContentSection through an Apollo ResponseWriter as two string fields, its __typename at
 * RESPONSE_FIELDS[0] and its bodyString at RESPONSE_FIELDS[1].
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ContentSectionMarshaller(val section: GetOrderDeliveryByIdQuery.ContentSection) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderDeliveryByIdQuery.ContentSection.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(GetOrderDeliveryByIdQuery.ContentSection.RESPONSE_FIELDS[1], section.bodyString)
  }
}
