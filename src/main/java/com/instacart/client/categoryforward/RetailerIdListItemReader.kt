/*
 * Reads one retailer id list element through the ID custom type as a nullable String, the same
 * type CollectionHubMarshaller uses to write retailer ids.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

internal object RetailerIdListItemReader : (ResponseReader.ListItemReader) -> String?  {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): String? =
        listItemReader.readCustomType<String>(CustomType.ID)
}
