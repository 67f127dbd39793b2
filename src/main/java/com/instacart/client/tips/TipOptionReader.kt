/*
 * Reads a TipOption with a variant enum, an optional percent and amount, a selection flag and a
 * nested view section; only percent and amount may be null.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrderIssuesTipVariant

object TipOptionReader : Function1<ResponseReader, TipsQuery.TipOption> {
  override fun invoke(reader: ResponseReader): TipsQuery.TipOption {
    return TipsQuery.TipOption(
        __typename = reader.readString(TipsQuery.TipOption.RESPONSE_FIELDS[0])!!,
        // Raw values without a matching variant become UNKNOWN__.
        tipVariant = reader.readString(TipsQuery.TipOption.RESPONSE_FIELDS[1])!!.let {
          OrderIssuesTipVariant.safeValueOf(it)
        },
        floatPercent = reader.readDouble(TipsQuery.TipOption.RESPONSE_FIELDS[2]),
        amount = reader.readDouble(TipsQuery.TipOption.RESPONSE_FIELDS[3]),
        isSelected = reader.readBoolean(TipsQuery.TipOption.RESPONSE_FIELDS[4])!!,
        viewSection = reader.readObject<TipsQuery.ViewSection>(TipsQuery.TipOption.RESPONSE_FIELDS[5],
            ViewSectionReader)!!
      )
  }
}
