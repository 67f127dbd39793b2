/*
 * Wraps ImageModel's reader-taking constructor as a function object, so it can be passed wherever
 * a ResponseReader-to-ImageModel function is needed.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object BrandLogoImageModelReader : (ResponseReader) -> ImageModel {
    override fun invoke(reader: ResponseReader): ImageModel = ImageModel(reader)
}
