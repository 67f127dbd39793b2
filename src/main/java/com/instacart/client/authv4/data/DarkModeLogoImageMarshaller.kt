/*
 * Writes a DarkModeLogoImage to an Apollo response writer as three strings: the type name, the
 * resized URL and the alt text, at RESPONSE_FIELDS indices 0, 1 and 2 in that order.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class DarkModeLogoImageMarshaller(
  private val image: AuthenticateLayoutQuery.DarkModeLogoImage,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(AuthenticateLayoutQuery.DarkModeLogoImage.RESPONSE_FIELDS[0], image.__typename)
    writer.writeString(AuthenticateLayoutQuery.DarkModeLogoImage.RESPONSE_FIELDS[1], image.resizedUrl)
    writer.writeString(AuthenticateLayoutQuery.DarkModeLogoImage.RESPONSE_FIELDS[2], image.altText)
  }
}
