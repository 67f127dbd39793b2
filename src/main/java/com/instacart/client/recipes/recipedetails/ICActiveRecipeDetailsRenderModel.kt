/*
 * Holds what the recipe details screen renders: optional substitution and retailer-selection
 * overlays, the dialog required by ICHasDialog, status bar and exit flags, and a back-press
 * callback.
 */
package com.instacart.client.recipes.recipedetails

import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog

data class ICActiveRecipeDetailsRenderModel(
    val substitutionOverlayRenderModel: ICSubstitutionOverlayRenderModel?,
    val retailerSelectionOverlayRenderModel: ICRetailerSelectionOverlayRenderModel?,
    override val dialogRenderModel: ICDialogRenderModel<*>,
    val isLightStatusBar: Boolean,
    val exitingScreen: Boolean,
    val onBackPressed: () -> Unit
) : ICHasDialog
