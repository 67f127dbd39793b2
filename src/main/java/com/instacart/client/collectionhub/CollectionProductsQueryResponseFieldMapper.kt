/*
 * Builds the query's Data result by reading the first response field as an object through
 * CollectionProductsReader. The non-null assertion throws if that field comes back null.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.collectionhub.CollectionProductsQuery.CollectionProducts
import com.instacart.client.collectionhub.CollectionProductsQuery.Data

class CollectionProductsQueryResponseFieldMapper :
        ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
        return Data(
            collectionProducts = responseReader.readObject<CollectionProducts>(Data.RESPONSE_FIELDS[0], CollectionProductsReader)!!
        )
    }
}
