/*
 * Serializes a YourContentLayoutQuery.Content back into an Apollo ResponseWriter, writing its
 * typename and then the title, body and image for each of the all, favorites and purchased empty
 * states. Each value goes under the ResponseField at the matching RESPONSE_FIELDS index, so the
 * order of indices here must follow the order of that array.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ContentMarshaller(
    private val content: YourContentLayoutQuery.Content
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(YourContentLayoutQuery.Content.RESPONSE_FIELDS[0], content.__typename)
        writer.writeString(YourContentLayoutQuery.Content.RESPONSE_FIELDS[1], content.allEmptyStateTitleString)
        writer.writeString(YourContentLayoutQuery.Content.RESPONSE_FIELDS[2], content.allEmptyStateBodyString)
        // Images are nested objects, so they go through writeObject and the image's own marshaller
        // rather than being written as plain strings.
        writer.writeObject(YourContentLayoutQuery.Content.RESPONSE_FIELDS[3], content.allEmptyStateImage.marshaller())
        writer.writeString(YourContentLayoutQuery.Content.RESPONSE_FIELDS[4], content.favoritesEmptyStateTitleString)
        writer.writeString(YourContentLayoutQuery.Content.RESPONSE_FIELDS[5], content.favoritesEmptyStateBodyString)
        writer.writeObject(YourContentLayoutQuery.Content.RESPONSE_FIELDS[6], content.favoritesEmptyStateImage.marshaller())
        writer.writeString(YourContentLayoutQuery.Content.RESPONSE_FIELDS[7], content.purchasedEmptyStateTitleString)
        writer.writeString(YourContentLayoutQuery.Content.RESPONSE_FIELDS[8], content.purchasedEmptyStateBodyString)
        writer.writeObject(YourContentLayoutQuery.Content.RESPONSE_FIELDS[9], content.purchasedEmptyStateImage.marshaller())
    }
}
