/*
 * Wraps the ImageModel reader constructor for the modal's image; RibbonImage1Reader passes it to
 * readFragment.
 */
package com.instacart.client.qualityguarantee

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object RibbonImage1ImageModelReader : (ResponseReader) -> ImageModel {
  override fun invoke(reader: ResponseReader): ImageModel {
     return ImageModel(reader)
  }
}
