/*
 * Turns a recipe-detail query response into an ICRecipeDetails model. Depending on which
 * constructor built the instance, it instead passes a checkout state change to a checkout
 * service's refresh requests, or a confirmation action to a store chooser's overlay-dismissal
 * reducer. In the recipe branch, apply() reads the recipe fields from the query data and the
 * display labels from the view layout. It returns null when required fields are missing. Otherwise
 * it assembles info, creator, header, instructions and an ingredient section in which ingredients
 * sharing an id are merged.
 */
package com.instacart.client.recipes.repo

import arrow.core.Either
import com.instacart.client.api.action.ICOpenConfirmationData
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyService
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.details.ICIdIngredientSection
import com.instacart.client.recipes.details.ICRecipeCreator
import com.instacart.client.recipes.details.ICRecipeDetails
import com.instacart.client.recipes.details.ICRecipeHeader
import com.instacart.client.recipes.details.ICRecipeInfo
import com.instacart.client.recipes.details.ICRecipeIngredient
import com.instacart.client.recipes.details.ICRecipeInstruction
import com.instacart.client.recipes.details.ICRecipeNutritionFact
import com.instacart.client.recipes.domain.RecipeDetailQuery
import com.instacart.client.storechooser.pickup.ICStoreChooserReducers

/**
 * One mapping function shared by several call sites; the constructor used fixes classId, and
 * apply() casts captured and input to the types that branch expects, so a mismatched input throws
 * ClassCastException.
 */
class ICImageRecipeDetailsMapper {
    // Selects which of the merged mapping functions apply() runs
    val classId: Int
    /**
     * Dependency given to the constructor; only branch 2 and the else branch read it, while the
     * recipe branch works from input alone.
     */
    val captured: Any

    constructor(service: ICCheckoutAsyncDependencyService) {
        classId = 2
        captured = service
    }

    constructor(useCase: ICImageRecipeDetailsUseCase) {
        classId = 0
        captured = useCase
    }

    /**
     * Handled by the else branch; any classId other than 0 and 2 reaches it too.
     */
    constructor(reducers: ICStoreChooserReducers) {
        classId = 5
        captured = reducers
    }

    /**
     * The recipe branch returns null when the recipe, its instruction list or its name is missing;
     * the other branches return whatever the delegated call returns.
     */
    fun apply(input: Any): Any? {
        return when (classId) {
            0 -> {
                val data = input as RecipeDetailQuery.Data
                val recipeData = data.recipe ?: return null
                val instructionsData = recipeData.instructions ?: return null
                val recipeName = recipeData.name ?: return null
                val recipeDetailData = data.viewLayout.recipeDetail
                val itemId = recipeData.id
                var desc = recipeData.description
                // A whitespace-only description such as "  " is treated as absent and becomes
                // null.
                if (desc != null && desc.isBlank()) {
                    desc = null
                }
                val recipeAttrs = recipeData.attributes
                // Favorite only when the attribute list contains the exact string "favorite"; a
                // null list means not favorite.
                val recipeFavorite = recipeAttrs != null && recipeAttrs.contains("favorite")
                var recipeInfo: ICRecipeInfo? = null
                // The info block is built when at least one of active time, total time, servings
                // or calories is present; with all four null, recipeInfo stays null and the
                // nutrition facts are not mapped either.
                if (!(recipeData.activeTimeMinutes == null && recipeData.totalTimeMinutes == null && recipeData.servingsHigh == null && recipeData.caloriesKCal == null)) {
                    val activeTimeMinutes = recipeData.activeTimeMinutes
                    val totalTimeMinutes = recipeData.totalTimeMinutes
                    val servingsHigh = recipeData.servingsHigh
                    val caloriesKCal = recipeData.caloriesKCal
                    val main = recipeDetailData.main
                    // Labels missing from the layout become empty strings rather than null.
                    val activeTimeString = main?.activeTimeString ?: ""
                    val caloriesString = main?.caloriesString ?: ""
                    val servingsString = main?.servingsString ?: ""
                    val totalTimeString = main?.totalTimeString ?: ""
                    val nutritionInfo = recipeDetailData.nutritionInfo
                    val titleString = nutritionInfo?.titleString ?: ""
                    val facts = recipeData.nutritionFacts?.filterNotNull()?.mapNotNull { nutritionFact ->
                        val name = nutritionFact.name
                        val amount = nutritionFact.amount
                        val percentDailyValue = nutritionFact.percentDailyValue
                        val unit = nutritionFact.unit
                        // A fact lacking a name, amount or unit is skipped; a missing percent of
                        // daily value becomes 0.0, so a fact named "Fat" with amount and unit but
                        // no percent is kept with 0.0.
                        if (name != null && amount != null && unit != null) {
                            ICRecipeNutritionFact(name, amount, unit, percentDailyValue ?: 0.0)
                        } else {
                            null
                        }
                    } ?: emptyList()
                    recipeInfo = ICRecipeInfo(activeTimeMinutes, totalTimeMinutes, servingsHigh, caloriesKCal, activeTimeString, caloriesString, servingsString, totalTimeString, titleString, facts)
                }
                val recipeSource = recipeData.recipeSource
                val sourceName = recipeSource?.name
                val viewSection = recipeData.viewSection
                // The brand logo is wrapped as Either.Left when its image fragment is present;
                // otherwise the creator carries a null logo.
                val recipeCreator = ICRecipeCreator(sourceName, viewSection.brandLogoImage?.fragments?.imageModel?.let { Either.Left(it) })
                val primaryImage = viewSection.primaryImage
                // The header is null when the primary image or its image-model fragment is absent.
                val recipeHeader = primaryImage?.fragments?.imageModel?.let { ICRecipeHeader.ImageHeader(it) }
                val instructions = recipeDetailData.instructions
                val instructionsTitle = instructions?.titleString ?: ""
                val instructionPrepDescriptionString = instructions?.instructionPrepDescriptionString ?: ""
                val instructionList = instructionsData.filterNotNull().map { instr ->
                    val instructionStepNumber = instr.stepNumber
                    // A step without a number defaults to 1, so several unnumbered steps all show
                    // as step 1; a missing description becomes an empty string.
                    val step = instructionStepNumber?.toInt() ?: 1
                    ICRecipeInstruction(step, instr.description ?: "")
                }
                val ingredients = recipeDetailData.ingredients
                val ingredientsTitle = ingredients?.titleString ?: ""
                val commonIngredientsTitleString = ingredients?.commonIngredientsTitleString ?: ""
                // Ingredients from all groups are flattened in group order; a null group list
                // yields an empty ingredient list.
                val selectedIngredients: List<ICRecipeIngredient> = recipeData.recipeIngredientGroups?.let { recipeIngredientGroups ->
                    val uniqueIngredients = recipeIngredientGroups.filterNotNull().flatMap { group ->
                        group.recipeIngredients.filterNotNull().map { ingredient ->
                            val ingredientAttrs = ingredient.attributes
                            // Marked common only when its attributes contain "common".
                            ICRecipeIngredient.ICUniqueIngredient(ingredient.ingredientId, ingredient.text, ingredientAttrs != null && ingredientAttrs.contains("common"))
                        }
                    }
                    // Ingredients sharing an id are merged into one entry
                    val ingredientsById = uniqueIngredients.groupBy { it.id }
                    // groupBy keeps keys in first-seen order, so the merged list follows the
                    // position where each id first appears.
                    ingredientsById.map { entry ->
                        val duplicateIngredients = entry.value
                        // An id seen once keeps its single entry; an id listed twice, for example
                        // in two groups, becomes one ICDuplicatedIngredient holding both entries.
                        if (duplicateIngredients.size == 1) {
                            duplicateIngredients.first()
                        } else if (duplicateIngredients.distinctBy { it.id }.size == 1) {
                            ICRecipeIngredient.ICDuplicatedIngredient(duplicateIngredients)
                        } else {
                            ICRecipeIngredient.ICUniqueIngredient("Duplicate ingredients list must contain identical ingredients by id.", "Duplicate ingredients list must contain identical ingredients by id.", true)
                        }
                    }
                } ?: emptyList()
                val alternativeItemsTitle = recipeDetailData.alternativeItems?.titleString ?: ""
                val section = ICIdIngredientSection(ingredientsTitle, commonIngredientsTitleString, alternativeItemsTitle, selectedIngredients)
                val shareRelativeUrl = recipeData.shareRelativeUrl
                // Records only whether the layout has a related-recipes section; its contents are
                // not mapped here.
                val hasRelatedRecipes = recipeDetailData.relatedRecipes != null
                ICRecipeDetails(ICRecipeId.ImageRecipeId(itemId), recipeName, recipeCreator, desc, recipeHeader, recipeInfo, recipeFavorite, instructionsTitle, instructionList, instructionPrepDescriptionString, section, shareRelativeUrl, hasRelatedRecipes)
            }
            2 -> {
                val service = captured as ICCheckoutAsyncDependencyService
                // Input is expected as (previous state or null, current state, set of changed
                // attributes); the service builds one keyed refresh request per row to reload.
                val triple = input as Triple<*, *, *>
                @Suppress("UNCHECKED_CAST")
                service.refreshRequests(triple.first as ICCheckoutState?, triple.second as ICCheckoutState, triple.third as Set<String>)
            }
            else -> {
                // The input is the confirmation data for the dismissed overlay; the reducer's
                // result is returned unchanged.
                val reducers = captured as ICStoreChooserReducers
                val action = input as ICOpenConfirmationData
                reducers.overlayDismissed(action)
            }
        }
    }
}
