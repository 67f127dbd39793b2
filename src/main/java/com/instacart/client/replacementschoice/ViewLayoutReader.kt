/*
 * Builds a ViewLayout from a ResponseReader and hands its required replacements modal object to
 * ReplacementsModalReader.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewLayoutReader : Function1<ResponseReader, GoldilocksReplacementsQuery.ViewLayout> {
    override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.ViewLayout {
        // A missing type name or modal throws NullPointerException through the non-null
        // assertions.
        return GoldilocksReplacementsQuery.ViewLayout(
            __typename = reader.readString(GoldilocksReplacementsQuery.ViewLayout.RESPONSE_FIELDS[0])!!,
            replacementsModal = reader.readObject<GoldilocksReplacementsQuery.ReplacementsModal>(GoldilocksReplacementsQuery.ViewLayout.RESPONSE_FIELDS[1], ReplacementsModalReader)!!
        )
    }
}
