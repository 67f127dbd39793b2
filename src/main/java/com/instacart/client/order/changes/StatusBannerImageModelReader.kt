/*
 * Parses the status banner's ImageModel fragment by calling the fragment companion's invoke with
 * the given reader.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object StatusBannerImageModelReader : Function1<ResponseReader, ImageModel> {
    override fun invoke(reader: ResponseReader): ImageModel = ImageModel.Companion.invoke(reader)
}
