package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CollectionProductsMarshaller : ResponseFieldMarshaller {
    @JvmField
    val products: CollectionProductsQuery.CollectionProducts

    constructor(products: CollectionProductsQuery.CollectionProducts) : super() {
        this.products = products
    }

    

    /**
     * Fields are written in the same index order the readers use. List fields go through the item
     * writers, whose null-safe forEach writes nothing for a null list (the readers never keep null
     * entries, so none are dropped); nested objects delegate to their own marshallers.
     */
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(CollectionProductsQuery.CollectionProducts.RESPONSE_FIELDS[0], products.__typename)
        writer.writeObject(CollectionProductsQuery.CollectionProducts.RESPONSE_FIELDS[1], products.collection.marshaller())
        writer.writeList(CollectionProductsQuery.CollectionProducts.RESPONSE_FIELDS[2], products.itemIds.filterNotNull(), ItemIdsWriter)
        writer.writeList(CollectionProductsQuery.CollectionProducts.RESPONSE_FIELDS[3], products.featuredProducts.filterNotNull(), FeaturedProductsWriter)
        writer.writeObject(CollectionProductsQuery.CollectionProducts.RESPONSE_FIELDS[4], products.viewSection.marshaller())
        writer.writeList(CollectionProductsQuery.CollectionProducts.RESPONSE_FIELDS[5], products.rankingInfo?.filterNotNull(), RankingInfosWriter)
    }
}
