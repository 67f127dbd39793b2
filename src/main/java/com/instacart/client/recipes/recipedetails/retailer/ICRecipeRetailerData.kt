/*
 * Turns a recipe's launch type, the user's retailer and token selection, and the loaded retailers
 * and availabilities into one selection state. parseState branches on the launch type.
 * Non-agnostic internal launches and PBI external launches build the state straight from launch
 * data. Retailer-agnostic internal launches and other external launches go through
 * parseRetailerAgnosticState, which checks the retailer and availability lists to choose an
 * available or unavailable state. recipeAvailable and recipeUnavailable pick the token-bearing
 * variant whenever a token is present, and callers read the result through optRetailerId and
 * optInventoryToken via the marker interfaces.
 */
package com.instacart.client.recipes.recipedetails.retailer

import com.instacart.client.recipes.model.ICRecipeRetailer
import com.instacart.client.recipes.recipedetails.ICRecipeLaunchType

/**
 * Retailer selection state of a recipe: the selected retailer, its inventory token if known,
 * and whether the recipe is available there.
 */
sealed class ICRecipeRetailerData {

    /**
     * Every state that names a retailer implements this, since optRetailerId reads the id only
     * through this interface.
     */
    interface WithRetailerId {
        val retailerId: String
    }

    /**
     * Extends WithRetailerId, so any state that carries a token also carries a retailer id; the
     * note on optInventoryToken depends on this.
     */
    interface WithInventoryToken : WithRetailerId {
        val inventoryToken: String
    }

    /**
     * Sealed, so only the two unavailable states in this file implement it, and both expose the
     * whole retailer object rather than just its id.
     */
    sealed interface RecipeUnavailable : WithRetailerId {
        val retailer: ICRecipeRetailer
    }

    /** Retailers are still loading */
    object DataLoading : ICRecipeRetailerData()

    /** Retailers are correctly loaded but the list is empty */
    object NoRecipeRetailersAvailable : ICRecipeRetailerData()

    data class RetailerSelected(
        override val retailerId: String
    ) : ICRecipeRetailerData(), WithRetailerId

    data class RetailerInventoryToken(
        override val retailerId: String,
        override val inventoryToken: String
    ) : ICRecipeRetailerData(), WithInventoryToken

    data class RecipeUnavailableAtRetailer(
        override val retailer: ICRecipeRetailer
    ) : ICRecipeRetailerData(), RecipeUnavailable {
        /**
         * Derived from the retailer, so the id always matches the retailer object.
         */
        override val retailerId: String
            get() = retailer.id
    }

    data class RecipeUnavailableAtRetailerToken(
        override val retailer: ICRecipeRetailer,
        override val inventoryToken: String
    ) : ICRecipeRetailerData(), WithInventoryToken, RecipeUnavailable {
        override val retailerId: String
            get() = retailer.id
    }

    /** if token is available means retailer_id is available */
    fun optInventoryToken(): String? {
        // The as? cast yields null for states without a token: DataLoading,
        // NoRecipeRetailersAvailable, RetailerSelected and RecipeUnavailableAtRetailer.
        return (this as? WithInventoryToken)?.inventoryToken
    }

    fun optRetailerId(): String? {
        // Null only for DataLoading and NoRecipeRetailersAvailable, the two states that implement
        // no marker interface.
        return (this as? WithRetailerId)?.retailerId
    }

    companion object {
        /**
         * Retailers and availabilities are null while not loaded; a null retailer list yields
         * DataLoading only on the non-PBI external path.
         */
        fun parseState(
            recipeType: ICRecipeLaunchType,
            selectedRetailerId: String?,
            selectedInventoryToken: String?,
            retailers: List<ICRecipeRetailer>?,
            availabilities: List<ICAvailability>?,
        ): ICRecipeRetailerData {
            return when (recipeType) {
                is ICRecipeLaunchType.InternallyLaunched -> {
                    // Agnostic internal launches honour the user's selection and availability
                    // checks, with the launch retailer and session token as the fallback.
                    if (recipeType.isRetailerAgnostic) {
                        parseRetailerAgnosticState(
                            retailerId = recipeType.retailerId,
                            sessionToken = recipeType.sessionInventoryToken,
                            selectedRetailerId = selectedRetailerId,
                            selectedToken = selectedInventoryToken,
                            retailers = retailers,
                            availabilities = availabilities
                        )
                    } else {
                        // Non-agnostic internal launches stay on the launch retailer even when
                        // another retailer is selected; only the token can come from the
                        // selection, and a null selected token falls back to the session token.
                        val token = selectedInventoryToken ?: recipeType.sessionInventoryToken
                        if (token != null) {
                            RetailerInventoryToken(
                                retailerId = recipeType.retailerId,
                                inventoryToken = token
                            )
                        } else {
                            RetailerSelected(
                                retailerId = recipeType.retailerId,
                            )
                        }
                    }
                }
                is ICRecipeLaunchType.ExternallyLaunched -> {
                    if (recipeType.isPbi) {
                        // PBI launch uses the launch retailer unless another one is selected
                        if (recipeType.retailerId == null) {
                            // A PBI launch without a launch retailer has nothing to fall back to;
                            // the retailer and availability lists are not consulted.
                            NoRecipeRetailersAvailable
                        } else {
                            val id = selectedRetailerId ?: recipeType.retailerId
                            // The token falls back separately from the id, so a selected retailer
                            // with no selected token gets the session token.
                            val token = selectedInventoryToken ?: recipeType.sessionInventoryToken
                            if (token != null) {
                                RetailerInventoryToken(retailerId = id, inventoryToken = token)
                            } else {
                                RetailerSelected(retailerId = id)
                            }
                        }
                    } else {
                        // Non-PBI external launches carry no retailer of their own, so they wait
                        // for the retailer list and use its first entry as the default.
                        if (retailers == null) {
                            DataLoading
                        } else if (retailers.isEmpty()) {
                            NoRecipeRetailersAvailable
                        } else {
                            // No session token exists on this path, so an unselected default
                            // becomes RetailerSelected without a token.
                            parseRetailerAgnosticState(
                                retailerId = retailers.first().id,
                                sessionToken = null,
                                selectedRetailerId = selectedRetailerId,
                                selectedToken = selectedInventoryToken,
                                retailers = retailers,
                                availabilities = availabilities
                            )
                        }
                    }
                }
            }
        }

        /**
         * The checks run in order: retailer list not loaded, list empty, nothing selected,
         * availabilities not loaded, then a lookup of the selection in the availabilities and in
         * the retailers.
         */
        private fun parseRetailerAgnosticState(
            retailerId: String,
            sessionToken: String?,
            selectedRetailerId: String?,
            selectedToken: String?,
            retailers: List<ICRecipeRetailer>?,
            availabilities: List<ICAvailability>?,
        ): ICRecipeRetailerData {
            return when {
                retailers == null -> {
                    // retailers had not loaded on the session
                    recipeAvailable(retailerId = retailerId, inventoryToken = sessionToken)
                }
                // An empty loaded list overrides the launch retailer, even for internal agnostic
                // launches.
                retailers.isEmpty() -> NoRecipeRetailersAvailable
                // The launch retailer and session token are kept while no retailer is
                // selected.
                selectedRetailerId == null -> {
                    // no retailer selected, fall back to the launch retailer
                    recipeAvailable(retailerId = retailerId, inventoryToken = sessionToken)
                }
                else -> {
                    // Without availability data, the selected retailer is treated as available
                    // rather than waiting.
                    if (availabilities == null) {
                        recipeAvailable(retailerId = selectedRetailerId, inventoryToken = selectedToken)
                    } else {
                        // If the list holds duplicates for the same retailer id, only the first
                        // entry counts.
                        val availability = availabilities.firstOrNull { it.retailer.id == selectedRetailerId }
                        if (availability == null) {
                            // selected retailer was not found in the availability list
                            val unavailableRetailer = retailers.firstOrNull { it.id == selectedRetailerId }
                            if (unavailableRetailer != null) {
                                // retailer is unavailable
                                recipeUnavailable(inventoryToken = selectedToken, retailer = unavailableRetailer)
                            } else {
                                // selected retailer does not exist
                                // we are going to make sure we correctly select the default retailer if it has the recipe
                                val firstRetailer = retailers.first()
                                // The default is the first loaded retailer, not the launch
                                // retailer, and the selected token is not carried over because it
                                // went with a different retailer.
                                val firstAvailability = availabilities.firstOrNull { it.retailer.id == firstRetailer.id }
                                // A default with no availability entry counts as unavailable,
                                // since null == true is false.
                                if (firstAvailability?.recipeAvailable == true) {
                                    // default retailer has the recipe
                                    recipeAvailable(retailerId = firstRetailer.id, inventoryToken = null)
                                } else {
                                    // default retailer does not have the recipe, show it there as unavailable
                                    recipeUnavailable(inventoryToken = null, retailer = firstRetailer)
                                }
                            }
                        } else {
                            if (availability.recipeAvailable) {
                                // selected retailer has the recipe
                                recipeAvailable(retailerId = selectedRetailerId, inventoryToken = selectedToken)
                            } else {
                                // selected retailer does not have the recipe
                                recipeUnavailable(inventoryToken = selectedToken, retailer = availability.retailer)
                            }
                        }
                    }
                }
            }
        }

        /**
         * The token decides the variant: a null token gives RetailerSelected, and any other token
         * gives RetailerInventoryToken with the same id.
         */
        private fun recipeAvailable(
            retailerId: String,
            inventoryToken: String?
        ): ICRecipeRetailerData {
            return if (inventoryToken == null) {
                RetailerSelected(retailerId = retailerId)
            } else {
                RetailerInventoryToken(retailerId = retailerId, inventoryToken = inventoryToken)
            }
        }

        /**
         * Mirrors recipeAvailable for the unavailable states, keeping the whole retailer object in
         * both variants.
         */
        private fun recipeUnavailable(
            inventoryToken: String?,
            retailer: ICRecipeRetailer
        ): ICRecipeRetailerData {
            return if (inventoryToken == null) {
                RecipeUnavailableAtRetailer(retailer = retailer)
            } else {
                RecipeUnavailableAtRetailerToken(retailer = retailer, inventoryToken = inventoryToken)
            }
        }
    }
}
