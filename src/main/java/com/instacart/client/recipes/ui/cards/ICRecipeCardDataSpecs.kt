package com.instacart.client.recipes.ui.cards

import com.instacart.client.recipes.model.ICRecipeCardData

/**
 * The image card that shows the recipe's card data; a recipe without an image shows an empty url.
 */
fun ICRecipeCardData.asImageCardSpec(
    onClick: () -> Unit,
    onFavoriteToggledEvent: (Boolean) -> Unit
): ICRecipeCardSpec.ImageCard {
    return ICRecipeCardSpec.ImageCard(
        title = name,
        imageUrl = primaryImageUrl.orEmpty(),
        id = id.value,
        isFavorite = isFavorite,
        publisherImageUrl = brandLogoImageUrl,
        publisherName = recipeSourceBrand,
        cookTime = totalTimeInMinutes,
        onClick = onClick,
        onFavoriteToggled = onFavoriteToggledEvent
    )
}
