package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Same shape as the current-item reader, but its fragment goes through ItemFragmentsItemReader;
 * nulls throw.
 */
internal object OrderItemItemReader: (ResponseReader) -> ReplacementsQuery.Item {
  override fun invoke(reader: ResponseReader): ReplacementsQuery.Item = reader.run {
    ReplacementsQuery.Item(
        readString(ReplacementsQuery.Item.RESPONSE_FIELDS[0])!!,
        ReplacementsQuery.Item.Fragments(
            readFragment(ReplacementsQuery.Item.Fragments.RESPONSE_FIELDS[0], ItemFragmentsItemReader)!!
        )
    )
  }
}
