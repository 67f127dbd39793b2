/*
 * Builds a basket product from two response fields: a required string, then a fragment parsed by
 * AsBasketProductsBasketProductPricedItemSnapshotReader.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

object BasketProductReader : Function1<ResponseReader, GoldilocksReplacementsQuery.BasketProduct> {
  override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.BasketProduct {
    val RESPONSE_FIELDS = GoldilocksReplacementsQuery.BasketProduct.RESPONSE_FIELDS
    // The !! makes a missing first field throw. The fragment result can be null and is passed to
    // the constructor unchanged.
    return GoldilocksReplacementsQuery.BasketProduct(reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readFragment<GoldilocksReplacementsQuery.AsBasketProductsBasketProductPricedItemSnapshot>(RESPONSE_FIELDS[1],
            AsBasketProductsBasketProductPricedItemSnapshotReader))
  }
}
