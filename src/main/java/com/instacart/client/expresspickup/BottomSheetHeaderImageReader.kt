/*
 * Reads the bottom sheet's HeaderImage by taking its __typename and parsing the image-model
 * fragment with HeaderImageModelReader.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader

internal object BottomSheetHeaderImageReader : Function1<ResponseReader, ExpressPickupQuery.HeaderImage> {
  override fun invoke(reader: ResponseReader): ExpressPickupQuery.HeaderImage {
    // Neither field may be absent: the !! on each read throws NullPointerException when the
    // response lacks it.
    return ExpressPickupQuery.HeaderImage(
        __typename = reader.readString(ExpressPickupQuery.HeaderImage.RESPONSE_FIELDS[0])!!,
        fragments = ExpressPickupQuery.HeaderImage.Fragments(
            imageModel = reader.readFragment(ExpressPickupQuery.HeaderImage.Fragments.RESPONSE_FIELDS[0],
            HeaderImageModelReader)!!
        )
    )
  }
}
