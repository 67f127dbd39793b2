/*
 * Builds the recipe details screen from the ic__recipe_details_screen layout: it binds the layout
 * and assembles the objects that render its content. Row delegate factories, some created here and
 * some taken from the component's dependencies, go into one adapter factory. That adapter factory
 * goes into the page view factory. The page view factory and two overlay routers form the screen
 * delegates, which are passed to the screen with the view binding.
 */
package com.instacart.client.recipes.recipedetails

import android.widget.FrameLayout
import com.instacart.client.recipes.recipedetails.delegates.ICIngredientDelegateFactory
import com.instacart.client.recipes.recipedetails.delegates.ICPageButtonDelegateFactory
import com.instacart.client.recipes.recipedetails.delegates.ICRecipeDetailsPageViewFactoryImpl
import com.instacart.client.recipes.recipedetails.delegates.ICRecipeInfoDelegateFactory
import com.instacart.client.recipes.recipedetails.delegates.ICRecipeInstructionDelegateFactory
import com.instacart.client.recipes.recipedetails.delegates.ICRecipePageTextDelegateFactory
import com.instacart.client.recipes.recipedetails.delegates.ICRetailerRowDelegateFactory
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeDetailsScreenBinding
import com.instacart.client.recipes.recipedetails.retailerselection.ICRetailerSelectionOverlayRouterImpl
import com.instacart.client.recipes.recipedetails.substitution.ICSubstitutionOverlayRouterImpl
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

/**
 * The component only supplies dependency factories; every other collaborator is constructed inside
 * create.
 */
internal class ICRecipeDetailsViewFactory(
    private val component: ICRecipeDetailsFeatureFactory.Component,
) : LayoutViewFactory<ICRecipeDetailsRenderModel>(R.layout.ic__recipe_details_screen) {

    /**
     * Runs for each inflated view, so the adapter factory, page factory and routers are built anew
     * each time.
     */
    override fun ViewInstance.create(): FeatureView<ICRecipeDetailsRenderModel> {
        val instance = this
        // Assumes the layout root is a FrameLayout; any other root type throws ClassCastException
        // here.
        val rootView = instance.view as FrameLayout
        val binding = IcRecipeDetailsScreenBinding.bind(rootView)
        // Mixes the component's compose, time text, carousel, trackable row and section title
        // factories with local delegate factories that take no arguments.
        val pageViewFactory = ICRecipeDetailsPageViewFactoryImpl(
            recipeAdapterFactory = ICRecipeDetailsAdapterFactory(
                recipeInfoDelegateFactory = ICRecipeInfoDelegateFactory(
                    composeDelegateFactory = component.dependencies.composeDelegateFactory(),
                    timeTextFactory = component.dependencies.timeTextFactory(),
                ),
                recipePageTextDelegateFactoryRecipe = ICRecipePageTextDelegateFactory(),
                recipeInstructionDelegateFactory = ICRecipeInstructionDelegateFactory(),
                recipeCardsCarouselAdapterFactory = component.dependencies.recipeCardsCarouselAdapterFactory(),
                retailerRowAdapterFactory = ICRetailerRowDelegateFactory(),
                pageButtonDelegateFactory = ICPageButtonDelegateFactory(),
                trackableRowDelegateFactory = component.dependencies.trackableRowDelegateFactory(),
                ingredientsDelegateFactory = ICIngredientDelegateFactory(),
                composeSectionTitleDelegateFactory = component.dependencies.composeSectionTitleDelegateFactory(),
            )
        )
        // The retailer router receives its ViewGroup later, when asked to create its overlay
        // router.
        val screenDelegates = ICRecipeDetailsScreenDelegatesImpl(
            recipeDetailsViewFactory = pageViewFactory,
            substitutionOverlayRouter = ICSubstitutionOverlayRouterImpl(),
            retailerSelectionOverlayRouter = ICRetailerSelectionOverlayRouterImpl()
        )
        // The screen receives this feature's ICRecipeDetailsRenderModel updates.
        return instance.featureView(ICRecipeDetailsScreen(binding, screenDelegates))
    }
}
