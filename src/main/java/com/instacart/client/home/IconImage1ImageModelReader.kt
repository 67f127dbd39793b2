/*
 * Wraps ImageModel's own reader as a reusable function object that turns a ResponseReader into an
 * ImageModel.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object IconImage1ImageModelReader : Function1<ResponseReader, ImageModel> {
    override fun invoke(reader: ResponseReader): ImageModel = ImageModel.invoke(reader)
}
