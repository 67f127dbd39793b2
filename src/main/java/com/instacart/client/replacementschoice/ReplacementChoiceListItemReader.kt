/*
 * Reads one ReplacementChoicesForOrderItem list element by opening it as an object and handing its
 * fields to ReplacementChoiceReader.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReplacementChoiceListItemReader : Function1<ResponseReader.ListItemReader, ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem> {
  override fun invoke(reader: ResponseReader.ListItemReader):
      ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem =
      reader.readObject { ReplacementChoiceReader(it) }
}
