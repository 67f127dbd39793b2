/*
 * Builds a ContentSection from an Apollo response by reading two string fields in the order set by
 * the type's own RESPONSE_FIELDS array.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ContentSectionReader : Function1<ResponseReader, GetOrderDeliveryByIdQuery.ContentSection> {
  private val RESPONSE_FIELDS: Array<ResponseField>

  init {
    RESPONSE_FIELDS = GetOrderDeliveryByIdQuery.ContentSection.RESPONSE_FIELDS
  }

  override fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.ContentSection {
    // Both reads end in !!, so a null field throws instead of building a partial section.
    return GetOrderDeliveryByIdQuery.ContentSection(reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!)
  }
}
