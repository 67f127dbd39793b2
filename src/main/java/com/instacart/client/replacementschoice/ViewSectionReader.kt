/*
 * Reads a view section made of five required strings, taken in order from RESPONSE_FIELDS indexes
 * 0 through 4.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

object ViewSectionReader : Function1<ResponseReader, GoldilocksReplacementsQuery.ViewSection>
    {
  override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.ViewSection {
    val RESPONSE_FIELDS = GoldilocksReplacementsQuery.ViewSection.RESPONSE_FIELDS
    // Any absent string throws through !!. All five arguments share the String type, so reordering
    // them would swap values without a compile error.
    return GoldilocksReplacementsQuery.ViewSection(reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!,
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readString(RESPONSE_FIELDS[3])!!,
        reader.readString(RESPONSE_FIELDS[4])!!)
  }
}
