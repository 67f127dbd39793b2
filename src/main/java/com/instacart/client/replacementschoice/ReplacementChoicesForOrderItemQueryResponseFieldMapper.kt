/*
 * Builds the query's Data by reading the first response field as a list, with each element parsed
 * by ReplacementChoiceListItemReader.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ReplacementChoicesForOrderItemQueryResponseFieldMapper : ResponseFieldMapper<ReplacementChoicesForOrderItemQuery.Data> {
  override fun map(responseReader: ResponseReader): ReplacementChoicesForOrderItemQuery.Data {
    val replacementChoicesForOrderItem = responseReader.readList<ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem>(ReplacementChoicesForOrderItemQuery.Data.RESPONSE_FIELDS[0]) { reader ->
      ReplacementChoiceListItemReader(reader)
    }!!
    // Both the list and every element are asserted non-null, so a missing list or a null entry
    // throws instead of producing partial data.
    return ReplacementChoicesForOrderItemQuery.Data(
      replacementChoicesForOrderItem.map { it!! }
    )
  }
}
