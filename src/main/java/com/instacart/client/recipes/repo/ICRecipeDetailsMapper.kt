/*
 * Turns GraphQL query results into app models through one RxJava Function whose branch is chosen
 * by the integer given at construction. The companion's shared instances pick the branch:
 * recipeDetailsMapper (0) builds recipe details from a potluck video query, and localityMapper (1)
 * reads the locality from an address query. Callers cast the Any result back to the type they
 * expect.
 */
package com.instacart.client.recipes.repo

import arrow.core.Either
import com.instacart.client.address.graphql.AddressLocalityQuery
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.details.ICRecipeCreator
import com.instacart.client.recipes.details.ICRecipeDetails
import com.instacart.client.recipes.details.ICRecipeHeader
import com.instacart.client.recipes.details.ICRecipeInstruction
import com.instacart.client.recipes.details.ICTextIngredientSection
import com.instacart.client.recipes.domain.InspirationPotluckRecipeQuery
import io.reactivex.rxjava3.functions.Function

class ICRecipeDetailsMapper(
    private val classId: Int
) : Function<Any, Any> {

    /**
     * The input is cast without a check, so data of the wrong query type throws
     * ClassCastException, and any classId other than 0 takes the locality branch.
     */
    override fun apply(t: Any): Any = when (classId) {
        0 -> {
            val data = t as InspirationPotluckRecipeQuery.Data
            val video = data.inspirationPotluckVideo
            val detail = data.viewLayout.recipeDetail

            val header = ICRecipeHeader.VideoHeader(
                video.id,
                video.videoThumbUrl,
                video.videoUrl,
                video.aspectRatio.toFloat()
            )
            // Missing user attributes count as not favorited.
            val isFavorite = video.userAttributes?.favorited ?: false
            val creatorName = video.creatorAttributes?.profileName
            val creatorAvatar = video.creatorAttributes?.avatar
            // A missing avatar leaves the creator image null instead of wrapping it in
            // Either.Right.
            val creator = ICRecipeCreator(creatorName, creatorAvatar?.let { Either.Right(it) })

            // Missing layout titles become empty strings, a blank description becomes null, and
            // missing instructions or ingredients become empty lists. Steps are numbered from 1,
            // so three instructions get 1, 2 and 3.
            ICRecipeDetails(
                id = ICRecipeId.PotluckRecipeId(video.id),
                name = video.title,
                creator = creator,
                description = video.description?.takeIf { it.isNotBlank() },
                header = header,
                info = null,
                isFavorite = isFavorite,
                instructionsTitle = detail.instructions?.titleString ?: "",
                instructions = video.instructions?.mapIndexed { index, instruction ->
                    ICRecipeInstruction(index + 1, instruction)
                }.orEmpty(),
                instructionsPrepTitle = detail.instructions?.instructionPrepDescriptionString ?: "",
                ingredientSection = ICTextIngredientSection(
                    ingredientsTitle = detail.ingredients?.titleString ?: "",
                    commonIngredientsTitle = detail.ingredients?.commonIngredientsTitleString ?: "",
                    alternativeSelectionTitle = detail.alternativeItems?.titleString ?: "",
                    ingredients = video.rawIngredients.orEmpty()
                ),
                shareRelativeUrl = null,
                showRelatedRecipes = false
            )
        }
        else -> {
            val data = t as AddressLocalityQuery.Data
            data.locality
        }
    }

    companion object {
        val localityMapper = ICRecipeDetailsMapper(1)
        val recipeDetailsMapper = ICRecipeDetailsMapper(0)
    }
}
