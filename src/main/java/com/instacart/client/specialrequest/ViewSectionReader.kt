/*
 * Reads a ViewSection from its typename and section string. Both are required, so a missing value
 * throws on the not-null assertion. CategorizedBadTermMarshaller writes this object back as a
 * nested field.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSectionReader : (ResponseReader) -> SpecialRequestLayoutQuery.ViewSection {
  override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.ViewSection {
    val field = SpecialRequestLayoutQuery.ViewSection.RESPONSE_FIELDS[0]
    val __typename = reader.readString(field)!!
    val field1 = SpecialRequestLayoutQuery.ViewSection.RESPONSE_FIELDS[1]
    val sectionString = reader.readString(field1)!!
    return SpecialRequestLayoutQuery.ViewSection(__typename, sectionString)
  }
}
