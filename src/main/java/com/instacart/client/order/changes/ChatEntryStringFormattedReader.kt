/*
 * Builds the chat entry formatted-string object from a response by reading the type name, then the
 * FormattedString fragment through FormattedStringReader, and wrapping that fragment in Fragments.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object ChatEntryStringFormattedReader: (ResponseReader) ->
    OrderChangesQuery.ChatEntryStringFormatted {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.ChatEntryStringFormatted {
    // Both reads are asserted non-null, so a missing type name or fragment throws
    // NullPointerException instead of producing a partial object.
    val __typename = reader.readString(OrderChangesQuery.ChatEntryStringFormatted.RESPONSE_FIELDS[0])!!
    val formattedString: FormattedString =
        reader.readFragment(OrderChangesQuery.ChatEntryStringFormatted.Fragments.RESPONSE_FIELDS[0],
            FormattedStringReader)!!
    val fragments = OrderChangesQuery.ChatEntryStringFormatted.Fragments(formattedString)
    return OrderChangesQuery.ChatEntryStringFormatted(__typename, fragments)
  }
}
