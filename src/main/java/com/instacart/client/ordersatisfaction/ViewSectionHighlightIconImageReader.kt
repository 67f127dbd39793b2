/*
 * Builds a HighlightIconImage from a reader. It reads the required __typename first, then reads
 * the ImageModel fragment, and wraps that fragment in Fragments.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery.HighlightIconImage
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery.HighlightIconImage.Fragments

/**
 * The fragment is read through Fragments.RESPONSE_FIELDS, not HighlightIconImage's. Both reads end
 * in !!, so a missing value throws a NullPointerException instead of producing a partial image.
 */
internal val ViewSectionHighlightIconImageReader:
    Function1<ResponseReader, HighlightIconImage> = { reader ->
  val `__typename`: String = reader.readString(HighlightIconImage.RESPONSE_FIELDS[0])!!
  val imageModel: ImageModel = reader.readFragment<ImageModel>(Fragments.RESPONSE_FIELDS[0]) { reader
      ->
    ImageModel(reader)
  }!!
  val fragments: Fragments = Fragments(imageModel)

  HighlightIconImage(
      `__typename` = `__typename`,
      fragments = fragments
  )
}
