/*
 * Writes one tip option's scalar fields and its nested view section to a response writer, each at
 * its own RESPONSE_FIELDS index.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TipOptionMarshaller(
  private val tipOption: TipsQuery.TipOption
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(TipsQuery.TipOption.RESPONSE_FIELDS[0], tipOption.__typename)
    // The variant enum is written as its rawValue string.
    writer.writeString(TipsQuery.TipOption.RESPONSE_FIELDS[1],
        tipOption.tipVariant.rawValue)
    writer.writeDouble(TipsQuery.TipOption.RESPONSE_FIELDS[2], tipOption.floatPercent)
    writer.writeDouble(TipsQuery.TipOption.RESPONSE_FIELDS[3], tipOption.amount)
    writer.writeBoolean(TipsQuery.TipOption.RESPONSE_FIELDS[4], tipOption.isSelected)
    // The nested view section is written by its own marshaller.
    writer.writeObject(TipsQuery.TipOption.RESPONSE_FIELDS[5], tipOption.viewSection.marshaller())
  }
}
