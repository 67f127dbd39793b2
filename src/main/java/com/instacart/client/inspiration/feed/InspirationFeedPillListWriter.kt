/*
 * Writes each pill in the list as an object through its marshaller, in list order; a null list
 * writes no items.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * @suppress
 */
data class InspirationFeedPillListWriter(
    val list: List<InspirationFeedPill>?,
    val listItemWriter: ResponseWriter.ListItemWriter
) {
    operator fun invoke() {
        if (list != null) {
            for (inspirationFeedPill in list) {
                listItemWriter.writeObject(inspirationFeedPill.marshaller())
            }
        }
    }
}
