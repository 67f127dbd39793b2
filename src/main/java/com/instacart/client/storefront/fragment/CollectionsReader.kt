/*
 * Builds the collections view from a fragment reader. __typename is required, while the type list
 * and the image mode stay null when the response leaves them out.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CollectionsDepartmentImageMode
import com.instacart.client.storefront.fragment.CardListDataQuery.AsContentManagementDataQueriesCollections

internal object CollectionsReader : (ResponseReader) -> AsContentManagementDataQueriesCollections {
  override fun invoke(reader: ResponseReader):
      AsContentManagementDataQueriesCollections = with(reader) {
    val __typename = readString(AsContentManagementDataQueriesCollections.RESPONSE_FIELDS[0])!!
    // A missing list stays null, but a null item inside a present list fails the !! in map and
    // throws.
    val collectionTypes = readList(AsContentManagementDataQueriesCollections.RESPONSE_FIELDS[1]) {
      it.readString() }?.map { it!! }
    // Raw values that match no known mode fall back to UNKNOWN__
    val departmentImageMode =
        readString(AsContentManagementDataQueriesCollections.RESPONSE_FIELDS[2])?.let { rawValue ->
      CollectionsDepartmentImageMode.values().find { it.rawValue == rawValue } ?:
          CollectionsDepartmentImageMode.UNKNOWN__
    }
    // departmentImageMode ends up null only when the raw string itself is null; any non-null
    // string yields some constant.
    AsContentManagementDataQueriesCollections(
      __typename = __typename,
      collectionTypes = collectionTypes,
      departmentImageMode = departmentImageMode
    )
  }
}
