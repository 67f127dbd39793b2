/*
 * Maps the query's root response into its Data holder, which wraps the single view layout field.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<CollectionsLayoutQuery.Data> {
  override fun map(responseReader: ResponseReader): CollectionsLayoutQuery.Data {
    // The view layout is required: a null object at field 0 throws through !!.
    return CollectionsLayoutQuery.Data(
        responseReader.readObject(CollectionsLayoutQuery.Data.RESPONSE_FIELDS[0]) { CollectionsLayoutQuery.ViewLayout(it) }!!
    )
  }
}
