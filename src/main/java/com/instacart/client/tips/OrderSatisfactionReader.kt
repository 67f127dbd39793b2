/*
 * Reads an order satisfaction object by its RESPONSE_FIELDS indexes and passes the nested tip
 * adjustment and toast objects to their own readers.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseReader

object OrderSatisfactionReader: (ResponseReader) -> TipsQuery.OrderSatisfaction {
  override operator fun invoke(responseReader: ResponseReader): TipsQuery.OrderSatisfaction {
    return with(responseReader) {
      // Only the type name is asserted non-null, so a missing tip adjustment or toast comes
      // through as null.
      TipsQuery.OrderSatisfaction(readString(TipsQuery.OrderSatisfaction.RESPONSE_FIELDS[0])!!,
      readObject<TipsQuery.TipAdjustment>(TipsQuery.OrderSatisfaction.RESPONSE_FIELDS[1]) { reader ->
        TipAdjustmentReader.invoke(reader)
      }, readObject<TipsQuery.Toast>(TipsQuery.OrderSatisfaction.RESPONSE_FIELDS[2]) { reader ->
        ToastReader.invoke(reader)
      }) }
  }
}
