/*
 * Applies recipe details render models to the screen. Each render either restores the status bar
 * on exit or draws the page and both overlays. The page view comes from the delegates in init.
 * Because render is only a stored lambda until it is called, the page view is assigned before any
 * render runs. The overlay routers are created on first use. Focus protection is on while either
 * overlay is present.
 */
package com.instacart.client.recipes.recipedetails

import android.os.Build
import android.view.View
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.configuration.styles.ICAppStyleExtensions
import com.instacart.client.core.accessibility.ICFocusProtection
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeDetailsScreenBinding
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

internal class ICRecipeDetailsScreen(
    private val binding: IcRecipeDetailsScreenBinding,
    private val screenDelegates: ICRecipeDetailsScreenDelegates
) : RenderView<ICRecipeDetailsRenderModel> {

    private val focusProtection = ICFocusProtection("recipe details", binding.rootView)
    // Status bar appearance at creation, restored when the screen exits.
    private val statusBarLightRestoreState = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
        (binding.rootView.context.getActivity().window.decorView.systemUiVisibility and
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0
    private val recipeDetailsView: ICRecipeDetailsPageView
    /**
     * Created on first access, which is the first render that is not exiting.
     */
    private val substitutionOverlayRouter by lazy {
        screenDelegates.createSubstitutionOverlayRouter(binding.rootView)
    }
    private val retailerSelectionOverlayRouter by lazy {
        screenDelegates.createRetailerSelectionOverlayRouter(binding.rootView)
    }

    override val render = Renderer<ICRecipeDetailsRenderModel> { model ->
        if (model.exitingScreen) {
            ICAppStyleExtensions.setLightStatusBarEnabled(
                binding.rootView.context.getActivity(),
                statusBarLightRestoreState
            )
        } else {
            recipeDetailsView.render(model.pageRenderModel)

            substitutionOverlayRouter.renderNullable(model.substitutionOverlayRenderModel)
            retailerSelectionOverlayRouter.renderNullable(model.retailerSelectionOverlayRenderModel)

            // Protection is off only when both overlay models are null.
            if (model.substitutionOverlayRenderModel == null && model.retailerSelectionOverlayRenderModel == null) {
                focusProtection.enable(false)
            } else {
                focusProtection.enable(true)
            }
        }
    }

    init {
        recipeDetailsView = screenDelegates.createRecipeDetailsPageView(binding.rootView)
    }
}
