/*
 * Reads a dark-mode logo image object: the type name and light image string are required, while
 * the dark image string may be null.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

internal object DarkModeLogoImageReader : (ResponseReader) -> AuthenticateLayoutQuery.DarkModeLogoImage {
  override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.DarkModeLogoImage {
    val __typename = reader.readString(AuthenticateLayoutQuery.DarkModeLogoImage.RESPONSE_FIELDS[0])!!
    val lightImage = reader.readString(AuthenticateLayoutQuery.DarkModeLogoImage.RESPONSE_FIELDS[1])!!
    // There is no !! here, so a missing dark image becomes null in the result instead of throwing.
    val darkImage = reader.readString(AuthenticateLayoutQuery.DarkModeLogoImage.RESPONSE_FIELDS[2])
    return AuthenticateLayoutQuery.DarkModeLogoImage(
      __typename,
      lightImage,
      darkImage
    )
  }
}
