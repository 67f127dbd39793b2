/*
 * Reads one ModuleRetailerRankings object, the counterpart of ModuleRetailerRankingsMarshaller.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.startNewOrder.StoresOpenLateQuery.ModuleRetailerRankings

internal object ModuleRetailerRankingsReader : Function1<ResponseReader, ModuleRetailerRankings> {
    override fun invoke(reader: ResponseReader): ModuleRetailerRankings {
        // __typename and id are required and throw on null, through !! and the String cast. Both
        // ranks come through readInt as nullable, so a missing rank stays null instead of
        // defaulting to zero.
        return ModuleRetailerRankings(__typename = reader.readString(ModuleRetailerRankings.RESPONSE_FIELDS[0])!!, id = reader.readCustomType<String>(ModuleRetailerRankings.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String, boostedRetailersRank = reader.readInt(ModuleRetailerRankings.RESPONSE_FIELDS[2]), storesOpenLateRank = reader.readInt(ModuleRetailerRankings.RESPONSE_FIELDS[3]))
    }
}
