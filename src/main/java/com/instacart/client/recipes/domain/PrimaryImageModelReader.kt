/*
 * Exposes ImageModel's reader-taking constructor as a function object for the primary image, in
 * the same way BrandLogoImageModelReader does for logos.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object PrimaryImageModelReader : (ResponseReader) -> ImageModel {
    override fun invoke(reader: ResponseReader): ImageModel = ImageModel(reader)
}
