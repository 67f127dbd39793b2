/*
 * Reads the user recipes view by taking indices 0 and 1 of its RESPONSE_FIELDS as strings. If
 * either one is null, the !! throws before any object is built.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.CardListDataQuery.AsContentManagementDataQueriesUserRecipes

internal object UserRecipesReader : (ResponseReader) ->
    AsContentManagementDataQueriesUserRecipes {
  override fun invoke(reader: ResponseReader): AsContentManagementDataQueriesUserRecipes =
      with(reader) {
    val __typename = readString(AsContentManagementDataQueriesUserRecipes.RESPONSE_FIELDS[0])!!
    val operation = readString(AsContentManagementDataQueriesUserRecipes.RESPONSE_FIELDS[1])!!
    AsContentManagementDataQueriesUserRecipes(
      __typename = __typename,
      operation = operation
    )
  }
}
