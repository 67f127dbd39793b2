/*
 * Wraps ImageModel.invoke in a Function1 so a retailer image's ImageModel fragment can be parsed
 * wherever a reader lambda is expected.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal object RetailerImageImageModelReader : Function1<ResponseReader, ImageModel> {
  override operator fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
