/*
 * Reads a CurrentItem from a response: two required strings, then a nested ViewSection3 object
 * whose fields are read by CurrentItemViewSectionReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object CurrentItemReader : Function1<ResponseReader, GetOrderDeliveryByIdQuery.CurrentItem> {
  private val RESPONSE_FIELDS: Array<ResponseField>

  init {
    RESPONSE_FIELDS = GetOrderDeliveryByIdQuery.CurrentItem.RESPONSE_FIELDS
  }

  override fun invoke(reader: ResponseReader): GetOrderDeliveryByIdQuery.CurrentItem {
    // Each !! makes a missing field throw, including the nested section; the reader object itself
    // is passed as the function that builds that section.
    return GetOrderDeliveryByIdQuery.CurrentItem(reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!, reader.readObject<GetOrderDeliveryByIdQuery.ViewSection3>(RESPONSE_FIELDS[2],
        CurrentItemViewSectionReader)!!)
  }
}
