/*
 * Builds an AdsFeaturedProductData from a ResponseReader by delegating to that type's own invoke,
 * exposed as a Function1 object for reader callbacks.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData

public object AdsFeaturedProductDataReader : Function1<ResponseReader, AdsFeaturedProductData> {
    public override fun invoke(reader: ResponseReader): AdsFeaturedProductData =
            AdsFeaturedProductData.invoke(reader)
}
