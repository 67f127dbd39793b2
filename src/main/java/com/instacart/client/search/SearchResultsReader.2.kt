/*
 * Turns the search results object into SearchResults by reading seven fields in RESPONSE_FIELDS
 * order. The two IDs come from readCustomType and depend on the scalar adapters registered with
 * the client. Nested objects and list elements are parsed by PrimaryItemResultListReader,
 * RecipeIdsReader, ProductBadgesReader and ViewSection1Reader.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.search.SearchQuery.PrimaryItemResultList
import com.instacart.client.search.SearchQuery.ProductBadge
import com.instacart.client.search.SearchQuery.SearchResults
import com.instacart.client.search.SearchQuery.SearchResults.Companion.RESPONSE_FIELDS
import com.instacart.client.search.SearchQuery.ViewSection1

/**
 * Arguments match RESPONSE_FIELDS by index. Only elevatedProductId may be null; every other field,
 * and every element of recipeIds and productBadges, is forced with !! and throws if absent.
 */
internal object SearchResultsReader : Function1<ResponseReader, SearchQuery.SearchResults> {
  /**
   * The casts on entries 2 and 4 throw ClassCastException if those entries are not
   * CustomTypeFields. This happens even for elevatedProductId, whose value may be null.
   */
  override fun invoke(reader: ResponseReader): SearchQuery.SearchResults {
    // For recipeIds, an empty list gives an empty result, but a list such as ["1", null] throws at
    // map. The same holds for productBadges.
    return SearchResults(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        primaryItemResultList = reader.readObject<PrimaryItemResultList>(RESPONSE_FIELDS[1]) { reader ->
          PrimaryItemResultListReader(reader)
        }!!,
        elevatedProductId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
        recipeIds = reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
          RecipeIdsReader(reader)
        }!!.map { it!! },
        searchId = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
        productBadges = reader.readList<ProductBadge>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<ProductBadge> { reader ->
            ProductBadgesReader(reader)
          }
        }!!.map { it!! },
        viewSection = reader.readObject<ViewSection1>(RESPONSE_FIELDS[6]) { reader ->
          ViewSection1Reader(reader)
        }!!
    )
  }
}
