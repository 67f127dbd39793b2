/*
 * Builds a ViewSection from a ResponseReader, reading __typename as the first field and
 * balanceString as the last; either one missing throws through !!.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSectionMapper : (ResponseReader) -> ViewSection {
  override fun invoke(reader: ResponseReader): ViewSection = ViewSection(
      reader.readString(ViewSection.RESPONSE_FIELDS.first())!!,
      reader.readString(ViewSection.RESPONSE_FIELDS.last())!!
  )
}
