/*
 * Reads the trending recipes view with the same steps as the user recipes and promoted trending
 * searches readers. Both __typename and operation are required and asserted non-null with !!.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.CardListDataQuery.AsContentManagementDataQueriesTrendingRecipes

internal object TrendingRecipesReader : (ResponseReader) ->
    AsContentManagementDataQueriesTrendingRecipes {
  override fun invoke(reader: ResponseReader): AsContentManagementDataQueriesTrendingRecipes =
      with(reader) {
    val __typename = readString(AsContentManagementDataQueriesTrendingRecipes.RESPONSE_FIELDS[0])!!
    val operation = readString(AsContentManagementDataQueriesTrendingRecipes.RESPONSE_FIELDS[1])!!
    AsContentManagementDataQueriesTrendingRecipes(
      __typename = __typename,
      operation = operation
    )
  }
}
