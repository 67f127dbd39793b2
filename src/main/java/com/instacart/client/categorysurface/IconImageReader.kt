/*
 * Reads an IconImage as its __typename plus an ImageModel fragment. ImageModelReader parses the
 * fragment from the same object, and the result is wrapped in IconImage.Fragments.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.IconImage
import com.instacart.client.graphql.core.fragment.ImageModel

internal object IconImageReader : (ResponseReader) -> IconImage {
  override fun invoke(reader: ResponseReader): IconImage {
    val __typename = reader.readString(IconImage.RESPONSE_FIELDS[0])!!
    // A null fragment result throws NullPointerException here, so the whole read fails.
    val imageModel = reader.readFragment<ImageModel>(IconImage.Fragments.RESPONSE_FIELDS[0], ImageModelReader)!!
    val fragments = IconImage.Fragments(imageModel)

    return IconImage(__typename, fragments)
  }
}
