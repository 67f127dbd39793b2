/*
 * Reads a MainImage from a ResponseReader and wraps its parsed ImageModel fragment in
 * MainImage.Fragments.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderissues.OrderDeliveriesQuery.MainImage

internal object MainImageReader : (ResponseReader) -> MainImage {
  override fun invoke(reader: ResponseReader): MainImage = with(reader) {
    // readFragment is keyed on the Fragments field entry and parses through
    // MainImageImageModelReader; the !! rejects a null fragment result.
    val response = MainImage(
        __typename = readString(MainImage.RESPONSE_FIELDS[0])!!,
        fragments = MainImage.Fragments(
            imageModel = readFragment(MainImage.Fragments.RESPONSE_FIELDS[0]) { reader -> 
            MainImageImageModelReader.invoke(reader)
            }!!
        )
    )
    response
  }
}
