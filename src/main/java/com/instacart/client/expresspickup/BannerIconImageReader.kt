/*
 * Reads an IconImage by taking its __typename and parsing the image-model fragment through
 * IconImageModelReader.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader

internal object BannerIconImageReader : Function1<ResponseReader, ExpressPickupQuery.IconImage> {
  override fun invoke(reader: ResponseReader): ExpressPickupQuery.IconImage {
    // Each !! turns an absent field into a NullPointerException, so the response must carry both
    // the typename and the fragment.
    return ExpressPickupQuery.IconImage(
        __typename = reader.readString(ExpressPickupQuery.IconImage.RESPONSE_FIELDS[0])!!,
        fragments = ExpressPickupQuery.IconImage.Fragments(
            imageModel = reader.readFragment(ExpressPickupQuery.IconImage.Fragments.RESPONSE_FIELDS[0],
            IconImageModelReader)!!
        )
    )
  }
}
