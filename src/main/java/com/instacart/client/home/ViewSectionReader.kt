/*
 * Builds a ViewSection, the innermost object of the query, from its two string fields, read in
 * RESPONSE_FIELDS order.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads a [CurrentLocationQuery.ViewSection] from the response. */
internal object ViewSectionReader : Function1<ResponseReader, CurrentLocationQuery.ViewSection> {
  public override fun invoke(reader: ResponseReader): CurrentLocationQuery.ViewSection {
    val fields = CurrentLocationQuery.ViewSection.RESPONSE_FIELDS
    val typename: String = reader.readString(fields[0])!!
    // Both fields are declared non-optional, so a null from either read throws
    // NullPointerException.
    val lineOneString: String = reader.readString(fields[1])!!
    return CurrentLocationQuery.ViewSection(__typename = typename, lineOneString = lineOneString)
  }
}
