/*
 * Reads one SortedOption from a list element by opening the element as an object and passing the
 * field reading to SortedOptionReader.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.itemvariants.ItemVariantGroupQuery.SortedOption

internal object SortedOptionListItemReader : Function1<ResponseReader.ListItemReader, SortedOption> {
  override fun invoke(reader: ResponseReader.ListItemReader): SortedOption {
    // The lambda's reader shadows the list item reader and is the object-level reader that
    // SortedOptionReader needs.
    return reader.readObject<SortedOption> { reader ->
      SortedOptionReader.invoke(reader)
    }
  }
}
