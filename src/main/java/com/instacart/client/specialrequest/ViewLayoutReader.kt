/*
 * Reads a ViewLayout, which holds its typename and one nested special-request object. The nested
 * object is built by SpecialRequestReader.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewLayoutReader : (ResponseReader) -> SpecialRequestLayoutQuery.ViewLayout {
  override fun invoke(reader: ResponseReader): SpecialRequestLayoutQuery.ViewLayout {
    val field = SpecialRequestLayoutQuery.ViewLayout.RESPONSE_FIELDS[0]
    val __typename = reader.readString(field)!!
    val field1 = SpecialRequestLayoutQuery.ViewLayout.RESPONSE_FIELDS[1]
    // The nested object is required, so a missing special request throws on the not-null
    // assertion.
    val specialRequest = reader.readObject<SpecialRequestLayoutQuery.SpecialRequest>(field1,
        SpecialRequestReader)!!
    return SpecialRequestLayoutQuery.ViewLayout(__typename, specialRequest)
  }
}
