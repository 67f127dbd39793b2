/*
 * Reads the status banner formatted string in the same way as the chat entry reader: its type
 * name, then a FormattedString fragment through FormattedStringReader, wrapped in Fragments.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object StatusBannerStringFormattedReader: (ResponseReader) ->
    OrderChangesQuery.StatusBannerStringFormatted {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.StatusBannerStringFormatted {
    // This read and the fragment read are both asserted non-null, so if either value is missing, a
    // NullPointerException is thrown.
    val __typename =
        reader.readString(OrderChangesQuery.StatusBannerStringFormatted.RESPONSE_FIELDS[0])!!
    val formattedString: FormattedString =
        reader.readFragment(OrderChangesQuery.StatusBannerStringFormatted.Fragments.RESPONSE_FIELDS[0],
            FormattedStringReader)!!
    val fragments = OrderChangesQuery.StatusBannerStringFormatted.Fragments(formattedString)
    return OrderChangesQuery.StatusBannerStringFormatted(__typename, fragments)
  }
}
