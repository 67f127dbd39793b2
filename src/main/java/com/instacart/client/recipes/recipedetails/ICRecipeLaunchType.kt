package com.instacart.client.recipes.recipedetails

import android.os.Parcelable
import com.instacart.client.recipes.ICRecipeId
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the launch type can travel in a bundle to the recipe details screen.
 */
sealed interface ICRecipeLaunchType : Parcelable {
    val recipeId: ICRecipeId
    val source: String

    /**
     * When true, the recipe is not tied to a retailer and the user
     * is asked to select which retailer the recipe should be shown for.
     */
    val isRetailerAgnostic: Boolean

    /**
     * True only when the recipe id is a PotluckRecipeId.
     */
    val isVideoRecipe: Boolean

    /**
     * Launched internally such as from an element or a banner
     * @param retailerId If this wasn't a correct retailer id, the user selects a new one.
     * @param source where the action came from
     * @param sourceId which presentation the element came from
     * @param sourceElementId which element the action came from
     * @param sourceValue which value the element was
     */
    @Parcelize
    data class InternallyLaunched(
        override val recipeId: ICRecipeId,
        val retailerId: String,
        val sessionInventoryToken: String,
        override val isRetailerAgnostic: Boolean,
        override val source: String,
        val sourceId: String?,
        val sourceElementId: String?,
        val sourceValue: String?
    ) : ICRecipeLaunchType {
        /**
         * Derived from the id each time rather than stored, so it can never disagree with
         * recipeId.
         */
        override val isVideoRecipe: Boolean
            get() = recipeId is ICRecipeId.PotluckRecipeId
    }

    /**
     * Launched externally from a deeplink
     * @param retailerId May be null
     * @param sessionInventoryToken May be null
     */
    @Parcelize
    data class ExternallyLaunched(
        override val recipeId: ICRecipeId,
        val retailerId: String?,
        val sessionInventoryToken: String?,
        val isPbi: Boolean
    ) : ICRecipeLaunchType {
        /**
         * Retailer agnostic unless this is a pbi link.
         */
        override val isRetailerAgnostic: Boolean = !isPbi

        /**
         * Deeplink launches always report "deeplink" as their source, carrying no source id,
         * element or value.
         */
        override val source: String = "deeplink"

        /**
         * Same rule as InternallyLaunched: only a PotluckRecipeId counts as a video recipe.
         */
        override val isVideoRecipe: Boolean
            get() = recipeId is ICRecipeId.PotluckRecipeId
    }
}
