/*
 * Reads the four required filter labels, all, allAfterImport, favorites and purchased, from
 * positions 0 to 3 of Filters.RESPONSE_FIELDS into a Filters object; a null in any of them makes
 * its !! throw.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.yourrecipes.YourContentLayoutQuery.Filters

/* Provides a mapping from a ResponseReader to YourContentLayoutQuery.Filters based on a set of ResponseFields */
internal object FiltersMapper : Function1<ResponseReader, YourContentLayoutQuery.Filters> {
  override fun invoke(reader: ResponseReader): YourContentLayoutQuery.Filters {
    val all: String = reader.readString(Filters.RESPONSE_FIELDS[0])!!
    val allAfterImport: String = reader.readString(Filters.RESPONSE_FIELDS[1])!!
    val favorites: String = reader.readString(Filters.RESPONSE_FIELDS[2])!!
    val purchased: String = reader.readString(Filters.RESPONSE_FIELDS[3])!!
    return Filters(
        all,
        allAfterImport,
        favorites,
        purchased
    )
  }
}
