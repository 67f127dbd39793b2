/*
 * Reads a SortByCta from its first two RESPONSE_FIELDS, both required strings; a null in either
 * throws NullPointerException through the !! assertion.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.SortByCta

object SortByCtaReader : Function1<ResponseReader, SortByCta> {
  override fun invoke(reader: ResponseReader): SortByCta {
    val fields = SortByCta.RESPONSE_FIELDS
    return SortByCta(
      reader.readString(fields[0])!!,
      reader.readString(fields[1])!!
    )
  }
}
