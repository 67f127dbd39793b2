/*
 * Reads a retailer service's typename and custom-scalar id in RESPONSE_FIELDS order. Both are
 * required, so a null for either throws before the RetailerService is built.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object RetailerServiceReader : Function1<ResponseReader, GetCollectionHubQuery.RetailerService> {
    override fun invoke(reader: ResponseReader): GetCollectionHubQuery.RetailerService {
        val __typename = reader.readString(GetCollectionHubQuery.RetailerService.RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(GetCollectionHubQuery.RetailerService.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return GetCollectionHubQuery.RetailerService(__typename, id)
    }
}
