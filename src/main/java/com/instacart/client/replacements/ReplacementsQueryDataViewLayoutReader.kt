package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads this object with the query model's own parser (its companion invoke), which follows
 * RESPONSE_FIELDS.
 */
object ReplacementsQueryDataViewLayoutReader: (ResponseReader) -> ReplacementsQuery.ViewLayout {
    override fun invoke(reader: ResponseReader): ReplacementsQuery.ViewLayout = ReplacementsQuery.ViewLayout(reader)
}
