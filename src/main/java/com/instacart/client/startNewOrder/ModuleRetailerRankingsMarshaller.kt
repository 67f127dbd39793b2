/*
 * Writes ModuleRetailerRankings fields in RESPONSE_FIELDS index order, the same order
 * ModuleRetailerRankingsReader reads them.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.startNewOrder.StoresOpenLateQuery.ModuleRetailerRankings

class ModuleRetailerRankingsMarshaller(
    private val rankings: ModuleRetailerRankings
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ModuleRetailerRankings.RESPONSE_FIELDS[0], rankings.__typename)
        // RESPONSE_FIELDS declares id as CustomType.ID, so it is written through writeCustom with
        // the CustomTypeField cast, which applies that scalar's adapter instead of writing a plain
        // string.
        writer.writeCustom(ModuleRetailerRankings.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, rankings.id)
        writer.writeInt(ModuleRetailerRankings.RESPONSE_FIELDS[2], rankings.boostedRetailersRank)
        writer.writeInt(ModuleRetailerRankings.RESPONSE_FIELDS[3], rankings.storesOpenLateRank)
    }
}
