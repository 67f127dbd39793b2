/*
 * Reads one RetailerService element from a list by opening the item as an object and reading its
 * typename and service type.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object RetailerServiceItemReader : Function1<ResponseReader.ListItemReader,
    CollectionHubQuery.RetailerService> {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      CollectionHubQuery.RetailerService = reader.readObject<CollectionHubQuery.RetailerService> {
    with(it) {
      val __typename = readString(CollectionHubQuery.RetailerService.RESPONSE_FIELDS[0])!!
      // The service type is a custom scalar read as a String through the reader's custom-type
      // path. Both fields are required, so a missing one throws.
      val serviceType = readCustomType<kotlin.String>(CollectionHubQuery.RetailerService.RESPONSE_FIELDS[1]
          as ResponseField.CustomTypeField)!!
      CollectionHubQuery.RetailerService(__typename, serviceType)
    }
  }
}
