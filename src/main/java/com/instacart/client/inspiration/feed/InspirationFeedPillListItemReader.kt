/*
 * Reads one pill from a list element by opening it as an object and passing its reader to
 * InspirationFeedPillReader.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * @suppress
 */
data class InspirationFeedPillListItemReader(
    val listReader: ResponseReader.ListItemReader
) {
    operator fun invoke(): InspirationFeedPill = listReader.readObject { responseReader ->
        InspirationFeedPillReader(responseReader)()
    }
}
