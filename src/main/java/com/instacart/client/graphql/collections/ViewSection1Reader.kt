/*
 * Builds a ViewSection1 from two string fields read by index; both use !!, so a missing value
 * throws rather than giving a partial object.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader

 object ViewSection1Reader : Function1<ResponseReader, CollectionProductsQuery.ViewSection1> {
    override operator fun invoke(reader: ResponseReader): CollectionProductsQuery.ViewSection1 {
        return CollectionProductsQuery.ViewSection1(reader.readString(CollectionProductsQuery.ViewSection1.RESPONSE_FIELDS[0])!!,
            reader.readString(CollectionProductsQuery.ViewSection1.RESPONSE_FIELDS[1])!!)
    }
}
