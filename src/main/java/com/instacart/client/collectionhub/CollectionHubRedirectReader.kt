/*
 * Builds a CollectionHubRedirect from the current reader, reading its four fields by index from
 * that class's RESPONSE_FIELDS. CollectionsCollectionHubReader hands it to readObject for index 10
 * of CollectionHub.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object CollectionHubRedirectReader : Function1<ResponseReader, CollectionHubLayoutQuery.CollectionHubRedirect> {
  override fun invoke(reader: ResponseReader): CollectionHubLayoutQuery.CollectionHubRedirect = with(reader) {
    val `__typename` = readString(CollectionHubLayoutQuery.CollectionHubRedirect.RESPONSE_FIELDS[0])!!
    // id goes through the ID custom type adapter; __typename and id throw NullPointerException
    // when absent, while the two strings stay nullable.
    val id = readCustomType<String>(CollectionHubLayoutQuery.CollectionHubRedirect.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    val categoryString = readString(CollectionHubLayoutQuery.CollectionHubRedirect.RESPONSE_FIELDS[2])
    val childCollectionSlugString = readString(CollectionHubLayoutQuery.CollectionHubRedirect.RESPONSE_FIELDS[3])
    CollectionHubLayoutQuery.CollectionHubRedirect(
        `__typename` = `__typename`,
        id = id,
        categoryString = categoryString,
        childCollectionSlugString = childCollectionSlugString)
  }
}
