/*
 * Writes a ViewSection's type name, percent and amount strings and tracking properties to a
 * response writer, at the indexes ViewSectionReader reads.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
  private val viewSection: TipsQuery.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(TipsQuery.ViewSection.RESPONSE_FIELDS[0], viewSection.__typename)
    writer.writeString(TipsQuery.ViewSection.RESPONSE_FIELDS[1], viewSection.percentString)
    writer.writeString(TipsQuery.ViewSection.RESPONSE_FIELDS[2], viewSection.amountString)
    // The cast throws ClassCastException if index 3 is declared as another field kind.
    writer.writeCustom(TipsQuery.ViewSection.RESPONSE_FIELDS[3] as
        ResponseField.CustomTypeField, viewSection.trackingProperties)
  }
}
