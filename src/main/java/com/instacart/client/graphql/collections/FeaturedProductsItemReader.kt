/*
 * Adapts a list entry reader to FeaturedProductReader, so each entry of a featured-products list
 * is read as a nested object and mapped to a FeaturedProduct.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader

 object FeaturedProductsItemReader :
        Function1<ResponseReader.ListItemReader, CollectionProductsQuery.FeaturedProduct> {
    override operator fun invoke(reader: ResponseReader.ListItemReader): CollectionProductsQuery.FeaturedProduct =
            reader.readObject<CollectionProductsQuery.FeaturedProduct> { reader ->
              FeaturedProductReader(reader)
            }
}
