/*
 * Writes a TipAdjustment1 to a response writer, one field per RESPONSE_FIELDS index, with the tip
 * options and view section written as nested objects.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TipAdjustment1Marshaller(
  private val tipAdjustment1: TipsQuery.TipAdjustment1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(TipsQuery.TipAdjustment1.RESPONSE_FIELDS[0], tipAdjustment1.__typename)
    writer.writeDouble(TipsQuery.TipAdjustment1.RESPONSE_FIELDS[1], tipAdjustment1.maxAmount)
    writer.writeBoolean(TipsQuery.TipAdjustment1.RESPONSE_FIELDS[2], tipAdjustment1.isExtraTip)
    // Each tip option goes through TipOptionListWriter, which writes no items when the list is
    // null.
    writer.writeList(TipsQuery.TipAdjustment1.RESPONSE_FIELDS[3],
        tipAdjustment1.tipOptions, TipOptionListWriter)
    // The view section supplies its own marshaller, so that object writes its own fields.
    writer.writeObject(TipsQuery.TipAdjustment1.RESPONSE_FIELDS[4],
        tipAdjustment1.viewSection.marshaller())
  }
}
