/*
 * Builds a ReplacementItems from a response reader out of a __typename string, a double and a list
 * of objects, reading each list element with ReplacementItemsItemReader.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.ReplacementItems

internal object ReplacementItemsReader : Function1<ResponseReader, ReplacementItems> {
  override fun invoke(reader: ResponseReader): ReplacementItems {
    val responseReader = reader
    val companion = ReplacementItems
    val fields = ReplacementItems.RESPONSE_FIELDS
    // The list and each of its elements are asserted with !!, so a missing list or a null entry
    // throws. Only the double may be absent.
    return ReplacementItems(responseReader.readString(fields[0])!!, responseReader.readDouble((fields[1])), responseReader.readList((fields[2])) { listItemReader -> listItemReader.readObject { ReplacementItemsItemReader(it) } }!!.map { it!! })
  }
}
