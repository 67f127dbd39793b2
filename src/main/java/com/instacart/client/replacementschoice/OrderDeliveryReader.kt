/*
 * Builds an OrderDelivery from a ResponseReader: its type name, its list of order items (each
 * built by the OrderItem constructor that takes a reader) and its shop.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryReader : Function1<ResponseReader, GoldilocksReplacementsQuery.OrderDelivery> {
    override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.OrderDelivery {
        // A null orderItems list, or any null entry in it, throws NullPointerException; unlike the
        // other fields, shop has no non-null assertion.
        return GoldilocksReplacementsQuery.OrderDelivery(
            __typename = reader.readString(GoldilocksReplacementsQuery.OrderDelivery.RESPONSE_FIELDS[0])!!,
            orderItems = reader.readList<GoldilocksReplacementsQuery.OrderItem>(GoldilocksReplacementsQuery.OrderDelivery.RESPONSE_FIELDS[1]) { listItemReader: ResponseReader.ListItemReader ->
                listItemReader.readObject<GoldilocksReplacementsQuery.OrderItem> { GoldilocksReplacementsQuery.OrderItem(it) }
            }!!.map { item: GoldilocksReplacementsQuery.OrderItem? ->
                item!!
            },
            // The shop is optional and may be absent from the response.
            shop = reader.readObject<GoldilocksReplacementsQuery.Shop>(GoldilocksReplacementsQuery.OrderDelivery.RESPONSE_FIELDS[2]) { GoldilocksReplacementsQuery.Shop(it) }
        )
    }
}
