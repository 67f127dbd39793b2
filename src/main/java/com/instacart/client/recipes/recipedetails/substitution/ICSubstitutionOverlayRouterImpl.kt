/*
 * Builds the router for the ingredient substitution overlay. It pairs the parent group with the
 * substitution screen layout and a factory that wraps a view of that layout in an
 * ICSubstitutionOverlayScreen.
 */
package com.instacart.client.recipes.recipedetails.substitution

import android.view.ViewGroup
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.recipes.recipedetails.ICSubstitutionOverlayRenderModel
import com.instacart.client.recipes.recipedetails.ICSubstitutionOverlayRouter
import com.instacart.client.starmarket.R

class ICSubstitutionOverlayRouterImpl : ICSubstitutionOverlayRouter {
    override fun createSubstitutionOverlayRouter(group: ViewGroup): ICScreenOverlayRouter<ICOverlayScreen<ICSubstitutionOverlayRenderModel>, ICSubstitutionOverlayRenderModel> = ICScreenOverlayRouter(group, R.layout.ic__ingredient_substitution_screen) {
        v -> ICSubstitutionOverlayScreen(v)
    }
}
