/*
 * Reads a TipAdjustment1 with a max amount, an extra-tip flag, a list of tip options and a view
 * section, and gives list items and the view section to their own readers.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseReader

object TipAdjustment1Reader : Function1<ResponseReader, TipsQuery.TipAdjustment1> {
  override fun invoke(reader: ResponseReader): TipsQuery.TipAdjustment1 {
    return TipsQuery.TipAdjustment1(
      __typename = reader.readString(TipsQuery.TipAdjustment1.RESPONSE_FIELDS[0])!!,
      maxAmount = reader.readDouble(TipsQuery.TipAdjustment1.RESPONSE_FIELDS[1])!!,
      isExtraTip = reader.readBoolean(TipsQuery.TipAdjustment1.RESPONSE_FIELDS[2])!!,
      tipOptions = reader.readList(TipsQuery.TipAdjustment1.RESPONSE_FIELDS[3],
          TipOptionListItemReader)!!.map { it!! },
      viewSection = reader.readObject<TipsQuery.ViewSection1>(TipsQuery.TipAdjustment1.RESPONSE_FIELDS[4],
          ViewSection1Reader)!!
    )
  }
}
