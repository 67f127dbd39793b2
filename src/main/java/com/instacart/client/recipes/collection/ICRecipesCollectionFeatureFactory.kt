/*
 * Builds the recipe collection screen as a Formula feature from the injected Dependencies and a
 * screen key. It creates a component, turns the key into the root input, and assembles a tree of
 * formulas by hand. That tree is a root ICRecipesCollectionFormula over a logged-in configuration
 * formula, a cart badge formula, a fixed-content formula and a themes-and-sets formula. The render
 * model stream from the root is then paired with a view factory that receives the component.
 * recipeCollectionsRepo() is requested once for each of the three formulas that take a repo.
 */
package com.instacart.client.recipes.collection

import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.compose.delegates.ICComposeDelegateFactory
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.main.integrations.ICRecipesCollectionInputFactoryImpl
import com.instacart.client.recipes.ICRecipeCardCarouselFormula
import com.instacart.client.recipes.collection.dynamic.ICRecipeThemesAndSetsDataFormula
import com.instacart.client.recipes.collection.dynamic.ICRecipeThemesAndSetsFormula
import com.instacart.client.recipes.collection.fixed.ICFixedRecipeContentFormula
import com.instacart.client.recipes.collection.fixed.ICSpotlightRecipeDataFormula
import com.instacart.client.recipes.recipebox.ICRecipeBoxFormula
import com.instacart.client.recipes.repo.ICRecipeCollectionsRepo
import com.instacart.client.recipes.ui.ICRecipeCookTimeTextFactory
import com.instacart.client.recipes.ui.adapters.ICImageRecipeCarouselDelegateFactory
import com.instacart.client.ui.delegates.ICTileColumnAdapterDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Provider

class ICRecipesCollectionFeatureFactory :
    FeatureFactory<ICRecipesCollectionFeatureFactory.Dependencies, ICRecipesCollectionKey> {
    /**
     * Everything initialize reads from the host; the same object is also handed to the component
     * builder.
     */
    interface Dependencies {
        fun recipesTabInputFactory(): ICRecipesCollectionInputFactory

        fun tileColumnAdapterDelegateFactory(): ICTileColumnAdapterDelegateFactory
        fun composeDelegateFactory(): ICComposeDelegateFactory

        fun imageRecipeCarouselDelegateFactory(): ICImageRecipeCarouselDelegateFactory
        fun recipeCardCarouselFormula(): ICRecipeCardCarouselFormula
        fun recipeBoxFormula(): ICRecipeBoxFormula
        fun recipeCollectionsRepo(): ICRecipeCollectionsRepo

        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun cartBadgeFormula(): ICCartBadgeFormula
        fun resourceLocator(): ICResourceLocator

        fun timeTextFactory(): ICRecipeCookTimeTextFactory

        fun imageFactory(): ICNetworkImageFactory
    }

    class ComponentDelegate(
        val component: Component?,
        val formulaProvider: Provider<ICRecipesCollectionFormula>
    )

    /**
     * Exposes the dependencies the component was built with, so holders of the component can reach
     * them.
     */
    interface Component {
        val dependencies: Dependencies
    }

    override fun initialize(dependencies: Dependencies, key: ICRecipesCollectionKey): Feature<*> {
        // The component goes only to the view factory; the formulas below are built directly from
        // dependencies rather than through it.
        val component = DaggerICRecipesCollectionFeatureFactory_Component.builder()
            .dependencies(dependencies)
            .build()

        // Requires the host to supply ICRecipesCollectionInputFactoryImpl; any other
        // implementation makes this cast throw ClassCastException before the feature is created.
        val input: ICRecipesCollectionFormula.Input =
            (dependencies.recipesTabInputFactory() as ICRecipesCollectionInputFactoryImpl).create(key)

        // A new formula tree is built on every initialize call, so each feature instance gets its
        // own children and state.
        val formula = ICRecipesCollectionFormula(
            configurationFormula = dependencies.loggedInConfigurationFormula(),
            cartBadgeFormula = dependencies.cartBadgeFormula(),
            fixedSectionFormula = ICFixedRecipeContentFormula(
                recipeBoxFormula = dependencies.recipeBoxFormula(),
                resourceLocator = dependencies.resourceLocator(),
                spotlightRecipesFormula = ICSpotlightRecipeDataFormula(collectionsRepo = dependencies.recipeCollectionsRepo())
            ),
            dynamicSectionFormula = ICRecipeThemesAndSetsFormula(
                themesAndSetsDataFormula = ICRecipeThemesAndSetsDataFormula(collectionsRepo = dependencies.recipeCollectionsRepo()),
                recipeCardCarouselFormula = dependencies.recipeCardCarouselFormula(),
                collectionsRepo = dependencies.recipeCollectionsRepo()
            )
        )
        // The input is computed once above, so header text and the event callback stay the same
        // for the life of this stream.
        val observable: Observable<ICRecipesCollectionRenderModel> = formula.toObservable(input)
        // The Feature couples the render model stream with the view factory that draws it.
        return Feature(
            observable,
            ICRecipesCollectionViewFactory(component)
        )
    }
}
