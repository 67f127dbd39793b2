/*
 * Serializes the priced-item-snapshot form of a basket product: its type name, then its nested
 * item through the item's own marshaller. BasketProductMarshaller calls it when that fragment is
 * present.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsBasketProductsBasketProductPricedItemSnapshotMarshaller(
    private val snapshot: GoldilocksReplacementsQuery.AsBasketProductsBasketProductPricedItemSnapshot,
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(GoldilocksReplacementsQuery.AsBasketProductsBasketProductPricedItemSnapshot.RESPONSE_FIELDS[0], snapshot.__typename)
        writer.writeObject(GoldilocksReplacementsQuery.AsBasketProductsBasketProductPricedItemSnapshot.RESPONSE_FIELDS[1], snapshot.item.marshaller())
    }
}
