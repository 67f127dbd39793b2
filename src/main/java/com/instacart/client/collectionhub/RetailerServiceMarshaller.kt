/*
 * Serializes a RetailerService into an Apollo ResponseWriter with two writes: the typename string,
 * then retailerId.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RetailerServiceMarshaller(
  private val service: GetCollectionHubQuery.RetailerService
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetCollectionHubQuery.RetailerService.RESPONSE_FIELDS[0], service.__typename)
    // retailerId is written as a custom scalar. The cast assumes RESPONSE_FIELDS[1] is a
    // CustomTypeField and throws otherwise.
    writer.writeCustom(GetCollectionHubQuery.RetailerService.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, service.retailerId)
  }
}
