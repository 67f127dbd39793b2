/*
 * Writes a CollectionHub back through a ResponseWriter, putting each field at its RESPONSE_FIELDS
 * index and passing nested values to HubSummaryMarshaller and CollectionMarshaller.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType

class CollectionHubMarshaller(
    private val hub: CollectionHubQuery.CollectionHub,
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Indexes 0 to 5 must match the order of CollectionHub.RESPONSE_FIELDS. Index 1 is cast to
        // a CustomTypeField, and that cast throws if the entry is another kind.
        val responseFields = CollectionHubQuery.CollectionHub.RESPONSE_FIELDS
        writer.writeString(responseFields[0], hub.__typename)
        writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, hub.id)
        // Each retailer id is written with the ID custom type. When the list is null, the lambda
        // writes no items.
        writer.writeList(responseFields[2], hub.retailerIds) { value: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter ->
            value?.forEach { value1 ->
                listItemWriter.writeCustom(CustomType.ID, value1)
            }
        }
        writer.writeList(responseFields[3], hub.hubSummaries) { value1: List<CollectionHubQuery.HubSummary>?, listItemWriter ->
            value1?.forEach { value2 ->
                listItemWriter.writeObject(value2.let { value ->
                    HubSummaryMarshaller(
                        value
                    )
                })
            }
        }
        writer.writeList(responseFields[4], hub.retailerTypes) { value2: List<String?>?, listItemWriter ->
            value2?.forEach { value3 ->
                listItemWriter.writeString(value3)
            }
        }
        // A null collection passes a null marshaller, so the field is written as null.
        writer.writeObject(responseFields[5], hub.collection?.let { value: CollectionHubQuery.Collection ->
            CollectionMarshaller(
                value
            )
        })
    }
}
