/*
 * Turns a favorite toggle into one of four GraphQL mutations, picked by the id's subtype and the
 * requested flag. Each branch asks the request store for a mutation node keyed by the mutation
 * class, with a readable label holding the raw id, then sends the mutation built from that id. The
 * caller gets nothing back, and whatever send yields is dropped here.
 */
package com.instacart.client.recipes.favorite

import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.domain.CreatePotluckVideoFavoriteMutation
import com.instacart.client.recipes.domain.CreateUserRecipeFavoriteMutation
import com.instacart.client.recipes.domain.DeletePotluckVideoFavoriteMutation
import com.instacart.client.recipes.domain.DeleteUserRecipeFavoriteMutation

internal class ICRecipeFavoriteUseCaseImpl(
    private val requestStore: ICGraphQLRequestStore
) : ICRecipeFavoriteUseCase {

    override fun updateRecipeFavoriteStatus(recipeId: ICRecipeId, isFavorite: Boolean) {
        when(recipeId) {
            is ICRecipeId.ImageRecipeId -> {
                if (isFavorite) {
                    val value = recipeId.value
                    requestStore.mutationNode(CreateUserRecipeFavoriteMutation::class, "mark recipe [$value] as favorite")
                        .send(ICMutation(CreateUserRecipeFavoriteMutation(value)))
                } else {
                    val value = recipeId.value
                    requestStore.mutationNode(DeleteUserRecipeFavoriteMutation::class, "remove recipe [$value] as favorite")
                        .send(ICMutation(DeleteUserRecipeFavoriteMutation(value)))
                }
            }
            is ICRecipeId.PotluckRecipeId -> {
                if (isFavorite) {
                    val value = recipeId.value
                    requestStore.mutationNode(CreatePotluckVideoFavoriteMutation::class, "mark potluck post [$value] as favorite")
                        .send(ICMutation(CreatePotluckVideoFavoriteMutation(value)))
                } else {
                    val value = recipeId.value
                    requestStore.mutationNode(DeletePotluckVideoFavoriteMutation::class, "remove potluck post [$value] as favorite")
                        .send(ICMutation(DeletePotluckVideoFavoriteMutation(value)))
                }
            }
        }
    }
}
