/*
 * Reads a ViewLayout and hands its required orderSatisfaction child to OrderSatisfactionReader.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseReader

object ViewLayoutReader : Function1<ResponseReader, TipsQuery.ViewLayout> {
  override fun invoke(reader: ResponseReader): TipsQuery.ViewLayout {
    return TipsQuery.ViewLayout(
      __typename = reader.readString(TipsQuery.ViewLayout.RESPONSE_FIELDS[0])!!,
      orderSatisfaction = reader.readObject<TipsQuery.OrderSatisfaction>(TipsQuery.ViewLayout.RESPONSE_FIELDS[1],
          OrderSatisfactionReader)!!
    )
  }
}
