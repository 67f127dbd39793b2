/*
 * Reads one entry of an item-id list as the ID custom type and returns it as a String.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

 object ItemIdReader : Function1<ResponseReader.ListItemReader, String> {
    override operator fun invoke(reader: ResponseReader.ListItemReader): String = reader.readCustomType<String>(CustomType.ID)
}
