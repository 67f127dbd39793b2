/*
 * Reads a logo image object whose type name and light image are required and whose dark image is
 * optional.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

internal object LogoImageReader : (ResponseReader) -> AuthenticateLayoutQuery.LogoImage {
  override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.LogoImage {
    val __typename = reader.readString(AuthenticateLayoutQuery.LogoImage.RESPONSE_FIELDS[0])!!
    // If the light image is null, this throws a NullPointerException.
    val lightImage = reader.readString(AuthenticateLayoutQuery.LogoImage.RESPONSE_FIELDS[1])!!
    val darkImage = reader.readString(AuthenticateLayoutQuery.LogoImage.RESPONSE_FIELDS[2])
    return AuthenticateLayoutQuery.LogoImage(
      __typename,
      lightImage,
      darkImage
    )
  }
}
