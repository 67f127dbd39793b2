/*
 * Builds an IconImage from an Apollo ResponseReader, reading __typename and url as required
 * strings and height and width as Long custom scalars.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpressMenuItemIconImageReader : (ResponseReader) -> HomeLayoutQuery.IconImage {
        override fun invoke(reader: ResponseReader): HomeLayoutQuery.IconImage = reader.run {
    // __typename and url are forced with !!, but height and width stay nullable, so an image
    // without dimensions still parses while a missing url throws.
    HomeLayoutQuery.IconImage(
      __typename = readString(HomeLayoutQuery.IconImage.RESPONSE_FIELDS[0])!!, 
      url = readString(HomeLayoutQuery.IconImage.RESPONSE_FIELDS[1])!!, 
      height = readCustomType<Long>(HomeLayoutQuery.IconImage.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField), 
      width = readCustomType<Long>(HomeLayoutQuery.IconImage.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
    )
  }
}
