/*
 * Serializes a SearchQuery.SearchResults through a ResponseWriter, field by field in
 * RESPONSE_FIELDS index order, handing nested objects to their marshallers and lists to
 * RecipeIdsListWriter and ProductBadgesListWriter.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SearchResultsMarshaller(
  val results: SearchQuery.SearchResults
) : ResponseFieldMarshaller {
  override fun marshal(
    writer: ResponseWriter
  ) {
    writer.writeString(SearchQuery.SearchResults.RESPONSE_FIELDS[0], results.__typename)
    writer.writeObject(SearchQuery.SearchResults.RESPONSE_FIELDS[1],
        PrimaryItemResultListMarshaller(results.primaryItemResultList))
    // writeCustom takes a CustomTypeField, so fields 2 and 4 are cast to supply the scalar type
    // used to encode the value.
    writer.writeCustom(SearchQuery.SearchResults.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, results.elevatedProductId)
    writer.writeList(SearchQuery.SearchResults.RESPONSE_FIELDS[3], results.recipeIds, RecipeIdsListWriter)
    writer.writeCustom(SearchQuery.SearchResults.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, results.searchId)
    // Unlike the placements list, productBadges is passed on without removing null entries.
    writer.writeList(SearchQuery.SearchResults.RESPONSE_FIELDS[5], results.productBadges, ProductBadgesListWriter)
    writer.writeObject(SearchQuery.SearchResults.RESPONSE_FIELDS[6], ViewSection1Marshaller(results.viewSection))
  }
}
