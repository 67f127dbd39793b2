/*
 * Builds a TipAdjustment from nine string fields read by index from RESPONSE_FIELDS, in the same
 * order TipAdjustmentMarshaller writes them.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseReader

object TipAdjustmentReader : Function1<ResponseReader, TipsQuery.TipAdjustment> {
  override fun invoke(reader: ResponseReader): TipsQuery.TipAdjustment {
    // The seven fields at indexes 0 to 6 are required and throw on null through !!, while the two
    // tracking event names at indexes 7 and 8 stay nullable.
    return TipsQuery.TipAdjustment(
      __typename = reader.readString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[0])!!,
      buttonContinueString = reader.readString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[1])!!,
      buttonSkipString = reader.readString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[2])!!,
      buttonSubmitString = reader.readString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[3])!!,
      customTipPlaceholderString = reader.readString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[4])!!,
      customTipTitleString = reader.readString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[5])!!,
      customTipButtonEditString = reader.readString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[6])!!,
      tipBoostContinueTrackingEventName = reader.readString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[7]),
      tipBoostViewTrackingEventName = reader.readString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[8])
    )
  }
}
