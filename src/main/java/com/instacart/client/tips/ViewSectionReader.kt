/*
 * Builds a ViewSection from a response reader, reading its four RESPONSE_FIELDS entries in order.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

object ViewSectionReader: (ResponseReader) -> TipsQuery.ViewSection {
  override operator fun invoke(responseReader: ResponseReader): TipsQuery.ViewSection {
    return with(responseReader) {
      // The type name and tracking properties are asserted non-null; the percent and amount
      // strings stay nullable, so a missing value comes through as null.
      TipsQuery.ViewSection(readString(TipsQuery.ViewSection.RESPONSE_FIELDS[0])!!,
      readString(TipsQuery.ViewSection.RESPONSE_FIELDS[1]),
      readString(TipsQuery.ViewSection.RESPONSE_FIELDS[2]),
      readCustomType<ICGraphQLMapWrapper>(TipsQuery.ViewSection.RESPONSE_FIELDS[3] as
      ResponseField.CustomTypeField)!!) }
  }
}
