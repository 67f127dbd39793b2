/*
 * Serializes an InspirationFeed into a ResponseWriter in the order of
 * InspirationFeed.RESPONSE_FIELDS: type name, then session id as a custom scalar, then the content
 * list, count, error message and nested view section.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.inspiration.feed.InspirationFeedQuery.InspirationFeed

class InspirationFeedMarshaller(val feed: InspirationFeed) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(InspirationFeed.RESPONSE_FIELDS[0], feed.__typename)
        // The cast requires field 1 to be declared as a CustomTypeField; any other field kind
        // throws ClassCastException.
        writer.writeCustom(InspirationFeed.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, feed.sessionId)
        // A null list is passed straight to writeList, and each item delegates to its own
        // marshaller. A null item writes a null object.
        writer.writeList(InspirationFeed.RESPONSE_FIELDS[2], feed.content) { value, listItemWriter ->
            value?.forEach { value ->
                listItemWriter.writeObject(value?.marshaller())
            }
        }
        writer.writeInt(InspirationFeed.RESPONSE_FIELDS[3], feed.contentCount)
        writer.writeString(InspirationFeed.RESPONSE_FIELDS[4], feed.contentErrorMessage)
        writer.writeObject(InspirationFeed.RESPONSE_FIELDS[5], feed.viewSection.marshaller())
    }
}
