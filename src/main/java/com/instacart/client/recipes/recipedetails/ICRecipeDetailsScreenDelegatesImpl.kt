/*
 * The concrete delegates type. It passes its three collaborators straight to the abstract base and
 * adds no behavior.
 */
package com.instacart.client.recipes.recipedetails

class ICRecipeDetailsScreenDelegatesImpl(
    recipeDetailsViewFactory: ICRecipeDetailsPageViewFactory,
    substitutionOverlayRouter: ICSubstitutionOverlayRouter,
    retailerSelectionOverlayRouter: ICRetailerSelectionOverlayRouter
) : ICRecipeDetailsScreenDelegates(recipeDetailsViewFactory, substitutionOverlayRouter, retailerSelectionOverlayRouter)
