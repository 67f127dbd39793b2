/*
 * Reads a featured product: its typename, then the AdsFeaturedProductData fragment, which
 * AdsFeaturedProductDataReader parses and Fragments wraps; FeaturedProductsItemReader calls this
 * for each list entry.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData

 object FeaturedProductReader : Function1<ResponseReader, CollectionProductsQuery.FeaturedProduct> {
    /**
     * The fragment's field comes from Fragments.RESPONSE_FIELDS, not the outer array, and a null
     * fragment throws.
     */
    override operator fun invoke(reader: ResponseReader):
      CollectionProductsQuery.FeaturedProduct = CollectionProductsQuery.FeaturedProduct(
    reader.readString(CollectionProductsQuery.FeaturedProduct.RESPONSE_FIELDS[0])!!, 
    CollectionProductsQuery.FeaturedProduct.Fragments(
    reader.readFragment<AdsFeaturedProductData>(CollectionProductsQuery.FeaturedProduct.Fragments.RESPONSE_FIELDS[0]) { reader ->
        AdsFeaturedProductDataReader(reader)
    }!!))
}
