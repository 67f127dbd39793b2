/*
 * Reads one hub summary list element as a nested object with HubSummaryReader. The result is
 * nullable, so null elements pass through.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.internal.ResponseReader

internal object HubSummaryListItemReader : (ResponseReader.ListItemReader) -> CollectionHubQuery.HubSummary?  {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): CollectionHubQuery.HubSummary? =
        listItemReader.readObject { reader ->
            HubSummaryReader(reader)
        }
}
