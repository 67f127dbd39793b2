/*
 * Shared mapper that wraps each GraphQL image model in a Coil non-item image, creating a new
 * wrapper per call.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.design.atoms.Image

private object ICCollectionHubStoreRowFactoryImageLambda : (ImageModel) -> Image {
    override fun invoke(imageModel: ImageModel): Image {
        return CoilNonItemImage.GraphImage(imageModel)
    }
}
