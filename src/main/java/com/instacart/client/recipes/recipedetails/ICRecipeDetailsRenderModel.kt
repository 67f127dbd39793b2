/*
 * Pairs the page model with the active model and exposes the active model's overlays, exit flag,
 * status bar choice and dialog through the screen interfaces.
 */
package com.instacart.client.recipes.recipedetails

import com.instacart.client.recipes.recipedetails.views.RecipeDetailsRenderModel
import com.instacart.client.ui.ICHasStatusBar
import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog

data class ICRecipeDetailsRenderModel(
    val pageRenderModel: RecipeDetailsRenderModel,
    val activeRenderModel: ICActiveRecipeDetailsRenderModel
) : ICHasDialog, ICHasStatusBar, BackCallback {
    /**
     * These three values are copied once, when the model is constructed.
     */
    val substitutionOverlayRenderModel: ICSubstitutionOverlayRenderModel? = activeRenderModel.substitutionOverlayRenderModel
    val retailerSelectionOverlayRenderModel: ICRetailerSelectionOverlayRenderModel? = activeRenderModel.retailerSelectionOverlayRenderModel
    val exitingScreen: Boolean = activeRenderModel.exitingScreen

    /**
     * Ignores defaultValue and passes a null from the active model through unchanged.
     */
    override fun isLightStatusBar(defaultValue: Boolean): Boolean? = activeRenderModel.isLightStatusBar

    override val dialogRenderModel: ICDialogRenderModel<*>
        get() = activeRenderModel.dialogRenderModel

    /**
     * Always reports the back press as handled after invoking the active model's callback.
     */
    override fun onBackPressed(): Boolean {
        activeRenderModel.onBackPressed.invoke()
        return true
    }
}
