/*
 * Writes each id in the list as an ID custom scalar.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType

object ItemIdsListWriter : (List<String>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(items: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list skips the loop, so no entries are written.
        items?.forEach {
            listItemWriter.writeCustom(CustomType.ID, it)
        }
    }
}
