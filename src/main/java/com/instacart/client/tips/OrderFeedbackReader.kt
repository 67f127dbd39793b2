/*
 * Builds an OrderFeedback from a ResponseReader by reading the same four RESPONSE_FIELDS indexes
 * the marshaller writes, and passes the nested tip adjustment to TipAdjustment1Reader.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object OrderFeedbackReader : Function1<ResponseReader, TipsQuery.OrderFeedback> {
  override fun invoke(reader: ResponseReader): TipsQuery.OrderFeedback {
    // Every field is asserted non-null with !!, so a missing or null value throws instead of
    // producing a partial object.
    return TipsQuery.OrderFeedback(
      __typename = reader.readString(TipsQuery.OrderFeedback.RESPONSE_FIELDS[0])!!,
      orderId = reader.readCustomType<String>(TipsQuery.OrderFeedback.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
      tipAdjustment = reader.readObject<TipsQuery.TipAdjustment1>(TipsQuery.OrderFeedback.RESPONSE_FIELDS[2],
          TipAdjustment1Reader)!!,
      hasReplacements = reader.readBoolean(TipsQuery.OrderFeedback.RESPONSE_FIELDS[3])!!
    )
  }
}
