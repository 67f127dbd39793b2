/*
 * Combines a page view factory and two overlay routers into one object through Kotlin interface
 * delegation. Each interface call is forwarded to the matching constructor argument.
 */
package com.instacart.client.recipes.recipedetails

abstract class ICRecipeDetailsScreenDelegates(
    val recipeDetailsViewFactory: ICRecipeDetailsPageViewFactory,
    val substitutionOverlayRouter: ICSubstitutionOverlayRouter,
    val retailerSelectionOverlayRouter: ICRetailerSelectionOverlayRouter
) : ICRecipeDetailsPageViewFactory by recipeDetailsViewFactory,
        ICSubstitutionOverlayRouter by substitutionOverlayRouter,
        ICRetailerSelectionOverlayRouter by retailerSelectionOverlayRouter
