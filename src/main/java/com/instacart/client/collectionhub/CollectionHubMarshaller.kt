/*
 * Writes a CollectionHub into a response writer field by field, pairing each value with the field
 * definition at the same RESPONSE_FIELDS index and handing nested objects and list items to their
 * own marshallers.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.collectionhub.GetCollectionHubQuery.CollectionHub
import com.instacart.client.graphql.core.type.CustomType

class CollectionHubMarshaller(
  private val hub: GetCollectionHubQuery.CollectionHub
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(CollectionHub.RESPONSE_FIELDS[0], hub.__typename)
    // The id and banner fields are custom-type scalars, so their definitions are cast to
    // CustomTypeField before writing.
    writer.writeCustom(CollectionHub.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, hub.id)
    writer.writeCustom(CollectionHub.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
        hub.bannerId)
    writer.writeCustom(CollectionHub.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField,
        hub.bannerPlacementId)
    // A null collection passes a null marshaller, so the field is written as null.
    writer.writeObject(CollectionHub.RESPONSE_FIELDS[4], hub.collection?.marshaller())
    // A null list writes no items, and null entries inside hubSummaries are passed on as null
    // objects.
    writer.writeList(CollectionHub.RESPONSE_FIELDS[5], hub.hubSummaries) { listItem, listItemWriter ->
      listItem?.forEach { it ->
        listItemWriter.writeObject(it?.marshaller())
      }
    }
    writer.writeList(CollectionHub.RESPONSE_FIELDS[6], hub.retailerIds) { listItem, listItemWriter ->
      listItem?.forEach { it ->
        listItemWriter.writeCustom(CustomType.ID, it)
      }
    }
    // navigationType is required and written as its raw enum string, while a missing
    // navigationSubType writes null.
    writer.writeString(CollectionHub.RESPONSE_FIELDS[7], hub.navigationType.rawValue)
    writer.writeString(CollectionHub.RESPONSE_FIELDS[8], hub.navigationSubType?.rawValue)
    writer.writeObject(CollectionHub.RESPONSE_FIELDS[9], hub.viewSection.marshaller())
  }
}
