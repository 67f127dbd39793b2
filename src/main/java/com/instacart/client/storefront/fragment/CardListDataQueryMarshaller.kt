/*
 * Turns a CardListDataQuery back into response fields by writing __typename and then each of its
 * five views through the supplied ResponseWriter. Each view is written by a small inline
 * ResponseFieldMarshaller that is built only when that view is non-null. Every write looks up its
 * field by position in the matching RESPONSE_FIELDS array, so the order of writes here has to
 * track those arrays and the reader objects.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.storefront.fragment.CardListDataQuery.AsContentManagementDataQueriesCollections
import com.instacart.client.storefront.fragment.CardListDataQuery.AsContentManagementDataQueriesPromotedTrendingSearches
import com.instacart.client.storefront.fragment.CardListDataQuery.AsContentManagementDataQueriesStorefrontBanners
import com.instacart.client.storefront.fragment.CardListDataQuery.AsContentManagementDataQueriesTrendingRecipes
import com.instacart.client.storefront.fragment.CardListDataQuery.AsContentManagementDataQueriesUserRecipes

class CardListDataQueryMarshaller(
  private val query: CardListDataQuery
) : ResponseFieldMarshaller {
  /**
   * Writes the outer __typename first, then the views in the order of
   * CardListDataQuery.RESPONSE_FIELDS indices 1 to 5.
   */
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(CardListDataQuery.RESPONSE_FIELDS[0], query.__typename)
        // A null view makes let yield null, so writeFragment gets null instead of a marshaller for
        // it. The inner lambda's writer parameter shadows the outer one and is the writer that
        // receives the fragment's fields.
        writer.writeFragment(
          query.asContentManagementDataQueriesPromotedTrendingSearches?.let { asContentManagementDataQueriesPromotedTrendingSearches ->
            ResponseFieldMarshaller { writer ->
              writer.writeString(AsContentManagementDataQueriesPromotedTrendingSearches.RESPONSE_FIELDS[0],
                  asContentManagementDataQueriesPromotedTrendingSearches.__typename)

              writer.writeString(AsContentManagementDataQueriesPromotedTrendingSearches.RESPONSE_FIELDS[1],
                  asContentManagementDataQueriesPromotedTrendingSearches.operation)
            }
          })
        writer.writeFragment(
          query.asContentManagementDataQueriesCollections?.let { asContentManagementDataQueriesCollections ->
            ResponseFieldMarshaller { writer ->
              writer.writeString(AsContentManagementDataQueriesCollections.RESPONSE_FIELDS[0],
                  asContentManagementDataQueriesCollections.__typename)

              // The item lambda guards against a null list with ?. and writes each string through
              // the per-item writer, keeping list order.
              writer.writeList(AsContentManagementDataQueriesCollections.RESPONSE_FIELDS[1],
                  asContentManagementDataQueriesCollections.collectionTypes) { value, listItemWriter ->
                  value?.forEach { listItemWriter.writeString(it) }
                }
              // The enum goes out as its rawValue string, the same text CollectionsReader matches
              // against. A null mode is written as null.
              writer.writeString(AsContentManagementDataQueriesCollections.RESPONSE_FIELDS[2],
                  asContentManagementDataQueriesCollections.departmentImageMode?.rawValue)
            }
          })
        writer.writeFragment(
          query.asContentManagementDataQueriesUserRecipes?.let { asContentManagementDataQueriesUserRecipes ->
            ResponseFieldMarshaller { writer ->
              writer.writeString(AsContentManagementDataQueriesUserRecipes.RESPONSE_FIELDS[0],
                  asContentManagementDataQueriesUserRecipes.__typename)

              writer.writeString(AsContentManagementDataQueriesUserRecipes.RESPONSE_FIELDS[1],
                  asContentManagementDataQueriesUserRecipes.operation)
            }
          })
        writer.writeFragment(
          query.asContentManagementDataQueriesTrendingRecipes?.let { asContentManagementDataQueriesTrendingRecipes ->
            ResponseFieldMarshaller { writer ->
              writer.writeString(AsContentManagementDataQueriesTrendingRecipes.RESPONSE_FIELDS[0],
                  asContentManagementDataQueriesTrendingRecipes.__typename)

              writer.writeString(AsContentManagementDataQueriesTrendingRecipes.RESPONSE_FIELDS[1],
                  asContentManagementDataQueriesTrendingRecipes.operation)
            }
          })
        writer.writeFragment(
          query.asContentManagementDataQueriesStorefrontBanners?.let { asContentManagementDataQueriesStorefrontBanners ->
            ResponseFieldMarshaller { writer ->
              writer.writeString(AsContentManagementDataQueriesStorefrontBanners.RESPONSE_FIELDS[0],
                  asContentManagementDataQueriesStorefrontBanners.__typename)

              // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField. It
              // holds because that entry was built with forCustomType.
              writer.writeCustom(AsContentManagementDataQueriesStorefrontBanners.RESPONSE_FIELDS[1]
                  as ResponseField.CustomTypeField, asContentManagementDataQueriesStorefrontBanners.id)
            }
          })
  }
}
