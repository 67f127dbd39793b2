/*
 * Converts a recipe-box query result into optional favorites and purchased tiles. Each tile gets a
 * count caption from the total content count and one preview image for each content item that has
 * one.
 */
package com.instacart.client.recipes.recipebox

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.recipes.recipebox.fragment.InspirationContent

class ICUserRecipesRepo(val apolloApi: ICApolloApi) {

    fun InspirationContent.asICRecipeBoxTile(): ICRecipeBoxTile {
        // A recipe's small preview image is used first, with a short's video thumbnail as the
        // fallback. An item with neither adds no image, so the list can be shorter than the
        // content.
        val imageUrls = content.mapNotNull {
            val imageUrl = it.details.asInspirationInspirationRecipeDetails?.imagePreviewUrlSmall
            if (imageUrl != null) {
                imageUrl
            } else {
                // can be null
                it.details.asInspirationInspirationShortDetails?.videoThumbUrl
            }
        }
        return ICRecipeBoxTile(
            imageUrls = imageUrls,
            titleText = ICTileSubtext.CountTileSubtext(totalContentCount)
        )
    }

    /**
     * The favorites and purchased tiles of the user's recipe box; the query carries no tracking
     * properties of its own.
     */
    fun toRecipeBoxResponse(data: InspirationYourContentQuery.Data): RecipeBoxResponse {
        // A null anywhere along the fragment chain yields a null tile rather than an empty one.
        return RecipeBoxResponse(
            favorites = data.favorites?.fragments?.inspirationContent?.asICRecipeBoxTile(),
            purchased = data.purchased?.fragments?.inspirationContent?.asICRecipeBoxTile(),
            trackingProperties = emptyMap()
        )
    }

    data class RecipeBoxResponse(
        val favorites: ICRecipeBoxTile?,
        val purchased: ICRecipeBoxTile?,
        val trackingProperties: Map<String, Any>
    )
}
