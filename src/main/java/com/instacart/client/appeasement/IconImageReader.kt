/*
 * Builds an icon image from a GraphQL response reader. It reads the typename string first, then
 * parses the image-model fragment with the fragment reader, and wraps that fragment in the
 * Fragments holder.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object IconImageReader : Function1<ResponseReader, AppeasementQuery.IconImage> {
  override fun invoke(reader: ResponseReader): AppeasementQuery.IconImage {
    val companionField = AppeasementQuery.IconImage.Companion
    val companionReadString = reader.readString(AppeasementQuery.IconImage.RESPONSE_FIELDS[0])!!
    val companionField1 = AppeasementQuery.IconImage.Fragments.Companion
    // The !! makes a missing fragment fail with a NullPointerException instead of producing an
    // icon without an image.
    val companionInvoke = reader.readFragment<ImageModel>(AppeasementQuery.IconImage.Fragments.RESPONSE_FIELDS[0], IconImageFragmentsImageModelReader)!!
    return AppeasementQuery.IconImage(companionReadString, AppeasementQuery.IconImage.Fragments(companionInvoke))
  }
}
