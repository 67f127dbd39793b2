/*
 * Reads a LogoImage from a ResponseReader and wraps its parsed ImageModel fragment in
 * LogoImage.Fragments.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderissues.OrderDeliveriesQuery.LogoImage

internal object LogoImageReader : (ResponseReader) -> LogoImage {
  override fun invoke(reader: ResponseReader): LogoImage = with(reader) {
    // readFragment is keyed on the Fragments field entry and parses through
    // LogoImageImageModelReader; the !! rejects a null fragment result.
    val response = LogoImage(
        __typename = readString(LogoImage.RESPONSE_FIELDS[0])!!,
        fragments = LogoImage.Fragments(
            imageModel = readFragment(LogoImage.Fragments.RESPONSE_FIELDS[0]) { reader -> 
            LogoImageImageModelReader.invoke(reader)
            }!!
        )
    )
    response
  }
}
