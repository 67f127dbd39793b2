/*
 * Builds a RetailerSummary from an Apollo ResponseReader, reading typename, itemCount and
 * retailerId at RESPONSE_FIELDS indices 0 to 2.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object RetailerSummaryReader : Function1<ResponseReader, GetCollectionHubQuery.RetailerSummary> {
  override fun invoke(reader: ResponseReader): GetCollectionHubQuery.RetailerSummary {
    // Each read is forced with !!, so a null in any of the three fields throws a
    // NullPointerException instead of building a partial object.
    return GetCollectionHubQuery.RetailerSummary(__typename = reader.readString(GetCollectionHubQuery.RetailerSummary.RESPONSE_FIELDS[0])!!, itemCount = reader.readInt(GetCollectionHubQuery.RetailerSummary.RESPONSE_FIELDS[1])!!, retailerId = reader.readCustomType<String>(GetCollectionHubQuery.RetailerSummary.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!)
  }
}
