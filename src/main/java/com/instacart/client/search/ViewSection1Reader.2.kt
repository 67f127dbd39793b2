/*
 * Builds a SearchQuery.ViewSection1 from six positional fields: the typename, four optional nested
 * objects each parsed by its own reader, and a custom-type value decoded as ICGraphQLMapWrapper.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

object ViewSection1Reader : Function1<ResponseReader, SearchQuery.ViewSection1> {
  /**
   * Fields 1 through 4 have no !!, so absent sections stay null; only a missing field 0 or 5
   * throws.
   */
  override fun invoke(reader: ResponseReader): SearchQuery.ViewSection1 = SearchQuery.ViewSection1(
      reader.readString(SearchQuery.ViewSection1.RESPONSE_FIELDS[0])!!,
      reader.readObject(SearchQuery.ViewSection1.RESPONSE_FIELDS[1]) {
    ReformulationReader(it)},
      reader.readObject(SearchQuery.ViewSection1.RESPONSE_FIELDS[2]) {
    RecipesReader(it)},
      reader.readObject(SearchQuery.ViewSection1.RESPONSE_FIELDS[3]) {
    ZeroResultReader(it)},
      reader.readObject(SearchQuery.ViewSection1.RESPONSE_FIELDS[4]) {
    PickupLocationCtaReader(it)},
      reader.readCustomType<ICGraphQLMapWrapper>(SearchQuery.ViewSection1.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
    )
}
