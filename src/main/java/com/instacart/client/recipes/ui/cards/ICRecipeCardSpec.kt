/*
 * Groups recipe card models: image and video card data classes, each with display fields, favorite
 * state, and click and favorite-toggle callbacks, plus two lockup objects.
 */
package com.instacart.client.recipes.ui.cards

sealed interface ICRecipeCardSpec {
    object ImageCardLockup
    object VideoCardLockup

    /**
     * Here the favorite callback is nullable, unlike in ImageCard.
     */
    data class VideoCard(
        val title: String,
        val previewImageUrl: String,
        val videoUrl: String,
        val id: String,
        val isFavorite: Boolean,
        val onClick: () -> Unit,
        val onFavoriteToggled: ((Boolean) -> Unit)?,
    )

    data class ImageCard(
        val title: String,
        val imageUrl: String,
        val id: String,
        val isFavorite: Boolean,
        val publisherImageUrl: String?,
        val publisherName: String?,
        val cookTime: Long,
        val onClick: () -> Unit,
        val onFavoriteToggled: (Boolean) -> Unit
    )

}
