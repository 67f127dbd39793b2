/*
 * Writes a ViewSection1 to a response writer, covering its strings, the nested shopper avatar
 * image and the tracking properties, at the same RESPONSE_FIELDS indexes ViewSection1Reader reads
 * them from.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(
  private val viewSection1: TipsQuery.ViewSection1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(TipsQuery.ViewSection1.RESPONSE_FIELDS[0], viewSection1.__typename)
    writer.writeString(TipsQuery.ViewSection1.RESPONSE_FIELDS[1],
        viewSection1.titleString)
    writer.writeString(TipsQuery.ViewSection1.RESPONSE_FIELDS[2],
        viewSection1.subtitleString)
    writer.writeObject(TipsQuery.ViewSection1.RESPONSE_FIELDS[3],
        viewSection1.shopperAvatarImage.marshaller())
    // originalTipString is the only string here that the reader leaves nullable.
    writer.writeString(TipsQuery.ViewSection1.RESPONSE_FIELDS[4],
        viewSection1.originalTipString)
    writer.writeString(TipsQuery.ViewSection1.RESPONSE_FIELDS[5],
        viewSection1.tipAboveMaxThresholdString)
    // The cast throws ClassCastException unless index 6 is a CustomTypeField; the tracking
    // properties are written as that custom scalar.
    writer.writeCustom(TipsQuery.ViewSection1.RESPONSE_FIELDS[6] as
        ResponseField.CustomTypeField, viewSection1.trackingProperties)
  }
}
