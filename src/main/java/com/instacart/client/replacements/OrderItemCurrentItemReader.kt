package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The typename must be present, and the fragment is read through CurrentItemFragmentsItemReader; a
 * null result from either throws.
 */
internal object OrderItemCurrentItemReader: (ResponseReader) -> ReplacementsQuery.CurrentItem {
  override fun invoke(reader: ResponseReader): ReplacementsQuery.CurrentItem = reader.run {
    ReplacementsQuery.CurrentItem(
        readString(ReplacementsQuery.CurrentItem.RESPONSE_FIELDS[0])!!,
        ReplacementsQuery.CurrentItem.Fragments(
            readFragment(ReplacementsQuery.CurrentItem.Fragments.RESPONSE_FIELDS[0], CurrentItemFragmentsItemReader)!!
        )
    )
  }
}
