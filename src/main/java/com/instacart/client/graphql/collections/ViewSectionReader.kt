/*
 * Builds a ViewSection from a required typename and a required custom-type field decoded as
 * ICGraphQLMapWrapper; CollectionReader calls this for its view section, and a null in either
 * field throws.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

 object ViewSectionReader : Function1<ResponseReader, CollectionProductsQuery.ViewSection> {
    override operator fun invoke(reader: ResponseReader): CollectionProductsQuery.ViewSection {
        return CollectionProductsQuery.ViewSection(reader.readString(CollectionProductsQuery.ViewSection.RESPONSE_FIELDS[0])!!,
            reader.readCustomType<ICGraphQLMapWrapper>(CollectionProductsQuery.ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!)
    }
}
