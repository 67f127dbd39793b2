/*
 * Wraps ImageModel's ResponseReader constructor as a function object, so it can be passed to
 * Apollo read calls that expect a reader function.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ImageModelReader : Function1<ResponseReader, ImageModel> {
    override fun invoke(reader: ResponseReader): ImageModel {
        return ImageModel(reader)
    }
}
