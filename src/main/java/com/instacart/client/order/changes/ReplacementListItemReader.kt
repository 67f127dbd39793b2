/*
 * Reads one element of the replacements list as a nested object and passes that object's reader to
 * ReplacementReader.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReplacementListItemReader : (ResponseReader.ListItemReader) -> OrderChangesQuery.Replacement {
    override fun invoke(reader: ResponseReader.ListItemReader): OrderChangesQuery.Replacement = reader.readObject(ReplacementReader)
}
