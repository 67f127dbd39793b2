/*
 * Parses the CollectionProducts response object field by field, using indices into its
 * RESPONSE_FIELDS array. Nested objects go to CollectionReader, ViewSection1Reader and
 * RankingInfoReader, and featured products go to the FeaturedProduct constructor. Every field
 * except rankingInfos is required, so a missing value fails with a NullPointerException from !!.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader

public object CollectionProductsReader :
    Function1<ResponseReader, CollectionProductsQuery.CollectionProducts> {
    public override fun invoke(reader: ResponseReader): CollectionProductsQuery.CollectionProducts {
        val fields = CollectionProductsQuery.CollectionProducts.RESPONSE_FIELDS
        val __typename = reader.readString(fields[0])!!
        val collection = reader.readObject<CollectionProductsQuery.Collection>(fields[1]) { reader
                ->
            CollectionReader.invoke(reader)
        }!!
        // Each list element is also forced non-null, so one null id throws rather than being
        // dropped.
        val itemIds = reader.readList<String>(fields[2]) { reader1 ->
            reader1.readString()
        }!!.map { it!! }
        val featuredProducts =
            reader.readList<CollectionProductsQuery.FeaturedProduct>(fields[3]) { reader1 ->
            reader1.readObject<CollectionProductsQuery.FeaturedProduct> { reader2 ->
                CollectionProductsQuery.FeaturedProduct(reader2)
            }
        }!!.map { it!! }
        val viewSection = reader.readObject<CollectionProductsQuery.ViewSection1>(fields[4]) {
                reader1 -> ViewSection1Reader.invoke(reader1)
        }!!
        // rankingInfos alone may be absent: the safe call keeps a null list as null, but a null
        // element inside a present list still throws.
        val rankingInfos = reader.readList<CollectionProductsQuery.RankingInfo>(fields[5]) {
                reader1 -> reader1.readObject<CollectionProductsQuery.RankingInfo> { RankingInfoReader.invoke(it) }
        }?.map { it!! }
        return CollectionProductsQuery.CollectionProducts(__typename, collection, itemIds,
                featuredProducts, viewSection, rankingInfos)
    }
}
