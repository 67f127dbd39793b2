/*
 * Reads one InLineSelectCard element of a list by opening it as an object and giving that object's
 * reader to InLineSelectCardReader.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.InLineSelectCard

internal object InLineSelectCardListItemReader : Function1<ResponseReader.ListItemReader, InLineSelectCard> {
  override fun invoke(reader: ResponseReader.ListItemReader): InLineSelectCard =
      reader.readObject { InLineSelectCardReader(it) }
}
