/*
 * Writes a HomeLayoutQuery.UserAvatarImage as three strings, __typename, url and resizedUrl, each
 * under its matching RESPONSE_FIELDS entry, passing the stored values through unchanged.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class UserAvatarImageMarshaller(val image: HomeLayoutQuery.UserAvatarImage) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HomeLayoutQuery.UserAvatarImage.RESPONSE_FIELDS[0], image.__typename)
    writer.writeString(HomeLayoutQuery.UserAvatarImage.RESPONSE_FIELDS[1], image.url)
    writer.writeString(HomeLayoutQuery.UserAvatarImage.RESPONSE_FIELDS[2],
        image.resizedUrl)
  }
}
