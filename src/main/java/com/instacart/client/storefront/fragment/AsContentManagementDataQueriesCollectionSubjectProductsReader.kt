/*
 * Builds an AsContentManagementDataQueriesCollectionSubjectProducts from an Apollo ResponseReader
 * by reading typename, id, slug and pageSource from RESPONSE_FIELDS indexes 0 to 3.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object AsContentManagementDataQueriesCollectionSubjectProductsReader :
    (ResponseReader) -> StorefrontDataQuery.AsContentManagementDataQueriesCollectionSubjectProducts {
  override fun invoke(reader: ResponseReader):
      StorefrontDataQuery.AsContentManagementDataQueriesCollectionSubjectProducts {
    val fields = StorefrontDataQuery.AsContentManagementDataQueriesCollectionSubjectProducts.RESPONSE_FIELDS
    val __typename = reader.readString(fields[0])!!
    val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
    // The first three fields are asserted with !!, so any one of them missing throws
    // NullPointerException.
    val slug = reader.readString(fields[2])!!
    // pageSource may be absent
    val pageSource = reader.readString(fields[3])
    // Arguments are positional and must follow the constructor's parameter order, and a null
    // pageSource passes through unchanged.
    return StorefrontDataQuery.AsContentManagementDataQueriesCollectionSubjectProducts(
        __typename,
        id,
        slug,
        pageSource
    )
  }
}
