/*
 * Reads a SpecialRequestConfiguration from a response: its typename, the categorized bad-term
 * list, the units string and the units list. Every field is required, so a missing value throws
 * instead of producing a partial object.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

internal object SpecialRequestConfigurationReader : (ResponseReader) -> SpecialRequestLayoutQuery.SpecialRequestConfiguration {
  override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.SpecialRequestConfiguration {
    val field = SpecialRequestLayoutQuery.SpecialRequestConfiguration.RESPONSE_FIELDS[0]
    val __typename = reader.readString(field)!!
    val field1 = SpecialRequestLayoutQuery.SpecialRequestConfiguration.RESPONSE_FIELDS[1]
    // The list must be present, and map { it!! } converts the reader's nullable items into a
    // non-null list. For example, [a, null] throws on the second item.
    val categorizedBadTerms = reader.readList(field1, CategorizedBadTermListReader)!!.map { it!! }
    val field2 = SpecialRequestLayoutQuery.SpecialRequestConfiguration.RESPONSE_FIELDS[2]
    val unitsString = reader.readString(field2)!!
    val field3 = SpecialRequestLayoutQuery.SpecialRequestConfiguration.RESPONSE_FIELDS[3]
    // Unit1ListReader reads each unit. The same rules apply: an absent list or a null item throws.
    val units = reader.readList(field3, Unit1ListReader)!!.map { it!! }
    return SpecialRequestLayoutQuery.SpecialRequestConfiguration(__typename, categorizedBadTerms, unitsString, units)
  }
}
