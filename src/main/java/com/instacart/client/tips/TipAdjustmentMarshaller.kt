/*
 * Writes a TipAdjustment's typename and its eight string fields in RESPONSE_FIELDS order, indexes
 * 0 through 8, as the write side of TipAdjustmentReader.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TipAdjustmentMarshaller(
  private val adjustment: TipsQuery.TipAdjustment
) : ResponseFieldMarshaller {
  /**
   * Each index must match the field order in TipsQuery.TipAdjustment.RESPONSE_FIELDS, because
   * swapping two indexes would silently write a value under the wrong field name.
   */
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[0], adjustment.__typename)
    writer.writeString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[1], adjustment.buttonContinueString)
    writer.writeString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[2], adjustment.buttonSkipString)
    writer.writeString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[3], adjustment.buttonSubmitString)
    writer.writeString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[4],
        adjustment.customTipPlaceholderString)
    writer.writeString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[5],
        adjustment.customTipTitleString)
    writer.writeString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[6],
        adjustment.customTipButtonEditString)
    // The reader leaves both tracking event names nullable, so these two writes may carry null.
    writer.writeString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[7],
        adjustment.tipBoostContinueTrackingEventName)
    writer.writeString(TipsQuery.TipAdjustment.RESPONSE_FIELDS[8],
        adjustment.tipBoostViewTrackingEventName)
  }
}
