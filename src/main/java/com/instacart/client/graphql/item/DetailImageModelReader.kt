/*
 * Wraps ImageModel's reader entry point in a Function1 so it can be passed wherever a reader
 * function is expected.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object DetailImageModelReader : Function1<ResponseReader, ImageModel> {
    override fun invoke(reader: ResponseReader): ImageModel {
        return ImageModel.invoke(reader)
    }
}
