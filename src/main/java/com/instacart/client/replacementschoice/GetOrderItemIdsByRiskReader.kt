/*
 * Builds a GetOrderItemIdsByRisk from a ResponseReader: its type name, an above-fold list and a
 * below-fold list of entries that each carry an order item id, and a view section. AboveFoldReader
 * and BelowFoldReader read the list entries, and the ViewSection constructor that takes a reader
 * builds the section.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetOrderItemIdsByRiskReader : Function1<ResponseReader, GoldilocksReplacementsQuery.GetOrderItemIdsByRisk> {
    override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.GetOrderItemIdsByRisk {
        // A null list or any null element in either list throws NullPointerException. The map with
        // item!! turns List<T?> into List<T>, and an empty list stays empty.
        return GoldilocksReplacementsQuery.GetOrderItemIdsByRisk(
            __typename = reader.readString(GoldilocksReplacementsQuery.GetOrderItemIdsByRisk.RESPONSE_FIELDS[0])!!,
            aboveFold = reader.readList<GoldilocksReplacementsQuery.AboveFold>(GoldilocksReplacementsQuery.GetOrderItemIdsByRisk.RESPONSE_FIELDS[1]) { listItemReader: ResponseReader.ListItemReader ->
                listItemReader.readObject<GoldilocksReplacementsQuery.AboveFold>(AboveFoldReader)
            }!!.map { item: GoldilocksReplacementsQuery.AboveFold? ->
                item!!
            },
            belowFold = reader.readList<GoldilocksReplacementsQuery.BelowFold>(GoldilocksReplacementsQuery.GetOrderItemIdsByRisk.RESPONSE_FIELDS[2]) { listItemReader: ResponseReader.ListItemReader ->
                listItemReader.readObject<GoldilocksReplacementsQuery.BelowFold>(BelowFoldReader)
            }!!.map { item: GoldilocksReplacementsQuery.BelowFold? ->
                item!!
            },
            viewSection = reader.readObject<GoldilocksReplacementsQuery.ViewSection>(GoldilocksReplacementsQuery.GetOrderItemIdsByRisk.RESPONSE_FIELDS[3]) { GoldilocksReplacementsQuery.ViewSection(it) }!!
        )
    }
}
