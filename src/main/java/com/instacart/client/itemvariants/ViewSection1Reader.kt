/*
 * Builds a ViewSection1 from an Apollo response out of its type name and title, both read by their
 * index in RESPONSE_FIELDS.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.itemvariants.ItemVariantGroupQuery.ViewSection1

internal object ViewSection1Reader : Function1<ResponseReader, ViewSection1> {
  override fun invoke(reader: ResponseReader): ViewSection1 {
    val __typename = reader.readString(ViewSection1.RESPONSE_FIELDS[0])!!
    // The title is required, so a null from the reader throws NullPointerException here.
    val title = reader.readString(ViewSection1.RESPONSE_FIELDS[1])!!
    return ViewSection1(
        __typename,
        title
      )
  }
}
