/*
 * Serializes a BasketProduct: its type name, then its priced-item-snapshot fragment through
 * AsBasketProductsBasketProductPricedItemSnapshotMarshaller.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class BasketProductMarshaller(
    private val product: GoldilocksReplacementsQuery.BasketProduct,
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(GoldilocksReplacementsQuery.BasketProduct.RESPONSE_FIELDS[0], product.__typename)
        // A product of another type yields null here, and writeFragment receives that null.
        writer.writeFragment(product.asBasketProductsBasketProductPricedItemSnapshot?.let { AsBasketProductsBasketProductPricedItemSnapshotMarshaller(it) })
    }
}
