/*
 * A recipe header is either a still image or a video with a tag, preview and video URLs, and an
 * aspect ratio.
 */
package com.instacart.client.recipes.details

import com.instacart.client.graphql.core.fragment.ImageModel

sealed interface ICRecipeHeader {
    data class ImageHeader(
        val image: ImageModel
    ) : ICRecipeHeader

    data class VideoHeader(
        val tag: String,
        val previewUrl: String,
        val videoUrl: String,
        val aspectRatio: Float
    ) : ICRecipeHeader
}
