/*
 * Builds one AuthenticateLayoutQuery.ValueProp from a ResponseReader; ValuePropListItemReader
 * calls it once per list element. Three strings and two nested image objects are read in
 * RESPONSE_FIELDS order, each image through its own reader. All five values are required.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

internal object ValuePropReader : Function1<ResponseReader, AuthenticateLayoutQuery.ValueProp> {

  override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.ValueProp {
    return with(reader) {
      val __typename = readString(AuthenticateLayoutQuery.ValueProp.RESPONSE_FIELDS[0])!!
      val text = readString(AuthenticateLayoutQuery.ValueProp.RESPONSE_FIELDS[1])!!
      // The light and dark logo images are separate fields with separate readers. Both must be
      // present, since !! throws when either is null.
      val logoImage =
          readObject<AuthenticateLayoutQuery.LogoImage>(AuthenticateLayoutQuery.ValueProp.RESPONSE_FIELDS[2]) { reader ->
        LogoImageReader(reader)
      }!!
      val darkModeLogoImage = readObject<AuthenticateLayoutQuery.DarkModeLogoImage>(
          AuthenticateLayoutQuery.ValueProp.RESPONSE_FIELDS[3]
      ) { reader ->
        DarkModeLogoImageReader(reader)
      }!!
      val voiceoverText = readString(AuthenticateLayoutQuery.ValueProp.RESPONSE_FIELDS[4])!!

      AuthenticateLayoutQuery.ValueProp(
        __typename,
        text,
        logoImage,
        darkModeLogoImage,
        voiceoverText
      )
    }
  }
}
