/*
 * Reads a ViewSection from two required string fields at RESPONSE_FIELDS slots 0 and 1; either
 * being null throws NullPointerException via !!.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.ViewSection

internal object ViewSectionReader: Function1<ResponseReader, ViewSection> {
  override fun invoke(reader: ResponseReader): ViewSection = with(reader) {
    ViewSection(
      readString(ViewSection.RESPONSE_FIELDS[0])!!,
      readString(ViewSection.RESPONSE_FIELDS[1])!!
    )
  }
}
