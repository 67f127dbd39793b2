/*
 * Builds the priced-item-snapshot form of a basket product from a ResponseReader and delegates the
 * nested item object to Item1Reader.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBasketProductsBasketProductPricedItemSnapshotReader : Function1<ResponseReader, GoldilocksReplacementsQuery.AsBasketProductsBasketProductPricedItemSnapshot> {
    override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.AsBasketProductsBasketProductPricedItemSnapshot {
        // Both fields are required: a missing type name or item throws NullPointerException from
        // the non-null assertions.
        return GoldilocksReplacementsQuery.AsBasketProductsBasketProductPricedItemSnapshot(
            __typename = reader.readString(GoldilocksReplacementsQuery.AsBasketProductsBasketProductPricedItemSnapshot.RESPONSE_FIELDS[0])!!,
            item = reader.readObject<GoldilocksReplacementsQuery.Item1>(GoldilocksReplacementsQuery.AsBasketProductsBasketProductPricedItemSnapshot.RESPONSE_FIELDS[1], Item1Reader)!!
        )
    }
}
