package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ReplacementChoicesForOrderItemQueryResponseFieldMapper : ResponseFieldMapper {
  override fun map(responseReader: ResponseReader): ReplacementChoicesForOrderItemQuery.Data {
    val replacementChoicesForOrderItem = responseReader.readList<ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem>(ReplacementChoicesForOrderItemQuery.Data.RESPONSE_FIELDS[0]) { reader ->
      reader.readObject<ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem>  {
        ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem(it)
      }
    }!!
    return ReplacementChoicesForOrderItemQuery.Data(
      replacementChoicesForOrderItem.map { it!! }
    )
  }
}
