/*
 * Reads one list entry as an ID custom scalar held as a String.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

object ItemIdReader : (ResponseReader.ListItemReader) -> String {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readCustomType<String>(CustomType.ID)
}
