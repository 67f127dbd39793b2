/*
 * Reads one SortOptionList from three required string fields in RESPONSE_FIELDS order;
 * SortOptionListsListReader calls it for each list element. A null value throws
 * NullPointerException.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.SortOptionList

object SortOptionListReader : Function1<ResponseReader, SortOptionList> {
  override fun invoke(reader: ResponseReader): SortOptionList {
    val fields = SortOptionList.RESPONSE_FIELDS
    return SortOptionList(
      reader.readString(fields[0])!!,
      reader.readString(fields[1])!!,
      reader.readString(fields[2])!!
    )
  }
}
