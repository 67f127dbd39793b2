/*
 * Builds the recipe details feature in three steps. It creates the Dagger component from the host
 * dependencies, turns the route key into formula input, then wires the whole formula tree by hand
 * and pairs it with the view factory. ICRecipeDetailsFormulaImpl is the root, with child formulas
 * for data loading, info, instructions, ingredients, retailer, related recipes, cart and header.
 * Host services such as the Apollo API, analytics, configuration and cart manager come from
 * Dependencies, while local helper implementations are created new on each call. The dependencies'
 * recipeDetailsInputFactory must return ICRecipeDetailsInputFactoryImpl, or the cast throws
 * ClassCastException.
 */
package com.instacart.client.recipes.recipedetails

import android.content.Context
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.cart.ICCartManager
import com.instacart.client.compose.delegates.ICComposeDelegateFactory
import com.instacart.client.compose.delegates.ICComposeSectionTitleAdapterDelegateFactory
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.items.pricing.pricingattrsusecase.ICItemPricingAttrsUseCase
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.main.integrations.ICRecipeDetailsInputFactoryImpl
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.rate.R
import com.instacart.client.recipes.ICRecipeCardCarouselFormula
import com.instacart.client.recipes.favorite.ICRecipeFavoriteEventBus
import com.instacart.client.recipes.favorite.ICRecipeFavoriteUseCase
import com.instacart.client.recipes.recipedetails.analytics.ICRecipeDetailsAnalyticsImpl
import com.instacart.client.recipes.recipedetails.analytics.ICRecipePathMetricsFormula
import com.instacart.client.recipes.recipedetails.cart.ICRecipeCartFormula
import com.instacart.client.recipes.recipedetails.details.ICRecipeDetailsDataFormula
import com.instacart.client.recipes.recipedetails.header.ICRecipeHeaderFormula
import com.instacart.client.recipes.recipedetails.header.ICRecipeVideoPreferencesImpl
import com.instacart.client.recipes.recipedetails.info.ICRecipeInfoFormula
import com.instacart.client.recipes.recipedetails.ingredients.ICIngredientFormula
import com.instacart.client.recipes.recipedetails.ingredients.ICIngredientProductRepoImpl
import com.instacart.client.recipes.recipedetails.ingredients.ICIngredientRenderModelGenerator
import com.instacart.client.recipes.recipedetails.ingredients.ICIngredientsSectionFormula
import com.instacart.client.recipes.recipedetails.ingredients.ICProductPriceFormula
import com.instacart.client.recipes.recipedetails.ingredients.ICRecipeIngredientProductsFormula
import com.instacart.client.recipes.recipedetails.ingredients.ICTextIngredientProductsFormula
import com.instacart.client.recipes.recipedetails.instructions.ICIngredientInstructionFactoryImpl
import com.instacart.client.recipes.recipedetails.instructions.ICRecipeCartInstructionsFactoryImpl
import com.instacart.client.recipes.recipedetails.instructions.ICRecipeInstructionsFormula
import com.instacart.client.recipes.recipedetails.related.ICRelatedRecipesFormula
import com.instacart.client.recipes.recipedetails.retailer.ICRecipeRetailerFormula
import com.instacart.client.recipes.recipedetails.retailer.ICRecipeRetailerRepoImpl
import com.instacart.client.recipes.recipedetails.share.ICRecipeShareUrlFactoryImpl
import com.instacart.client.recipes.repo.ICRecipeCardsRepo
import com.instacart.client.recipes.repo.ICRecipeDetailsRepo
import com.instacart.client.recipes.repo.ICRecipeRetailersRepo
import com.instacart.client.recipes.ui.ICRecipeCookTimeTextFactory
import com.instacart.client.recipes.ui.adapters.ICImageRecipeCarouselDelegateFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.library.util.ICUuidGenerator
import com.instacart.video.ICExoMediaSourceFactory

/**
 * Holds no fields, so each call to initialize builds a separate component and formula graph for
 * the given ICRecipeDetailsKey and shares nothing with earlier calls.
 */
class ICRecipeDetailsFeatureFactory : FeatureFactory<ICRecipeDetailsFeatureFactory.Dependencies, ICRecipeDetailsKey> {

    /**
     * The component is created first, then the input, then the formulas. The component reaches
     * only the view factory, and the input reaches only the toObservable call.
     */
    override fun initialize(dependencies: Dependencies, key: ICRecipeDetailsKey): Feature<*> {
        // Created from the same dependencies object the formulas below read from. The formula
        // wiring itself never touches the component.
        val component = DaggerICRecipeDetailsFeatureFactory_Component.factory()
            .create(dependencies)

        // The input factory interface declares no members; creation lives on the implementation.
        val input = (dependencies.recipeDetailsInputFactory() as ICRecipeDetailsInputFactoryImpl).create(key)

        // Every helper implementation here is built with new. The two ICIngredientProductRepoImpl,
        // the two ICRecipeDetailsAnalyticsImpl and the two ICIngredientInstructionFactoryImpl
        // instances are therefore separate objects, and state held by one is not seen by its twin.
        // loggedInConfigurationFormula feeds both the root and the path metrics formula, and
        // changeRetailerFormula feeds both the retailer and cart formulas. Each accessor is called
        // once per use, so whether those consumers share one object depends on the Dependencies
        // implementation.
        val formula = ICRecipeDetailsFormulaImpl(
            configurationFormula = dependencies.loggedInConfigurationFormula(),
            cartBadgeFormula = dependencies.cartBadgeFormula(),
            recipeDetailsDataFormula = ICRecipeDetailsDataFormula(
                recipeDetailsRepo = dependencies.recipeDetailsRepo(),
            ),
            recipeInfoFormula = ICRecipeInfoFormula(),
            instructionsFormula = ICRecipeInstructionsFormula(
                ingredientInstructionFactory = ICIngredientInstructionFactoryImpl()
            ),
            ingredientsSectionFormula = ICIngredientsSectionFormula(
                textIngredientProductsFormula = ICTextIngredientProductsFormula(
                    repo = ICIngredientProductRepoImpl(
                        apolloApi = dependencies.apolloApi()
                    )
                ),
                recipeIngredientProductsFormula = ICRecipeIngredientProductsFormula(
                    repo = ICIngredientProductRepoImpl(
                        apolloApi = dependencies.apolloApi()
                    )
                ),
                ingredientFormula = ICIngredientFormula(
                    idGenerator = dependencies.idGenerator()
                ),
                ingredientRenderModelGenerator = ICIngredientRenderModelGenerator(
                    ingredientInstructionFactory = ICIngredientInstructionFactoryImpl()
                ),
                pricingFormula = ICProductPriceFormula(
                    itemPriceUseCase = dependencies.pricingUseCase()
                ),
                analytics = ICRecipeDetailsAnalyticsImpl(
                    pageAnalytics = dependencies.pageAnalytics()
                ),
                pathMetricsFormula = ICRecipePathMetricsFormula(
                    configurationFormula = dependencies.loggedInConfigurationFormula(),
                    pathMetricsFactory = dependencies.pathMetricFactory()
                )
            ),
            retailerFormula = ICRecipeRetailerFormula(
                retailerRepo = ICRecipeRetailerRepoImpl(
                    apolloApi = dependencies.apolloApi(),
                    recipeRetailerRepo = dependencies.recipeRetailerRepo()
                ),
                changeRetailerFormula = dependencies.changeRetailerFormula()
            ),
            relatedRecipesFormula = ICRelatedRecipesFormula(
                recipeCardsRepo = dependencies.recipeCardsRepo(),
                recipeCardCarouselFormula = dependencies.recipeCardCarouselFormula()
            ),
            analytics = ICRecipeDetailsAnalyticsImpl(
                pageAnalytics = dependencies.pageAnalytics()
            ),
            recipeCartFormula = ICRecipeCartFormula(
                changeRetailerFormula = dependencies.changeRetailerFormula(),
                cartInstructionsFactory = ICRecipeCartInstructionsFactoryImpl(
                    resourceLocator = dependencies.resourceLocator()
                ),
                cartManager = dependencies.cartManager(),
                resourceLocator = dependencies.resourceLocator()
            ),
            headerFormula = ICRecipeHeaderFormula(
                recipeFavoriteUseCase = dependencies.recipeFavoriteUseCase(),
                recipeEventBus = dependencies.favoritismEventBus(),
                recipeShareUrlFactory = ICRecipeShareUrlFactoryImpl(
                    apiUrlInterface = dependencies.apiUrlInterface()
                ),
                imageFactory = dependencies.networkImageFactory(),
                videoPreferences = ICRecipeVideoPreferencesImpl(
                    dependencies.context()
                ),
                exoMediaSourceFactory = dependencies.exoMediaSourceFactory()
            )
        )
        // The screen formula wraps the root details formula and is what gets run with the input,
        // not the root itself.
        val screenFormula = ICRecipeDetailsScreenFormula(recipeDetailsFormula = formula)
        // Feature pairs the result of toObservable over the screen formula and input with a view
        // factory that holds the component.
        return Feature(
            R.layout.toObservable(screenFormula, input),
            ICRecipeDetailsViewFactory(component = component),
        )
    }

    /**
     * Exposes the Dependencies that the generated component factory is built from.
     */
    interface Component {
        val dependencies: Dependencies
    }

    /**
     * These are services supplied by the host. initialize calls several accessors more than once
     * (apolloApi three times, and pageAnalytics, loggedInConfigurationFormula,
     * changeRetailerFormula and resourceLocator twice each). An implementation that builds a new
     * object per call therefore gives each consumer its own instance.
     */
    interface Dependencies {
        /**
         * In initialize, this is read only to build ICRecipeVideoPreferencesImpl for the header
         * formula.
         */
        fun context(): Context
        /**
         * Must return ICRecipeDetailsInputFactoryImpl, because initialize casts the result before
         * calling create with the key.
         */
        fun recipeDetailsInputFactory() : ICRecipeDetailsInputFactory
        fun recipeDetailsRepo(): ICRecipeDetailsRepo
        /**
         * Goes to both the retailer formula and the cart formula.
         */
        fun changeRetailerFormula(): ICChangeRetailerFormula
        /**
         * Read by the root formula and by the ingredients section's path metrics formula.
         */
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        /**
         * Called three times: once for each ingredient product repo and once for the retailer
         * repo.
         */
        fun apolloApi(): ICApolloApi
        /**
         * Given to the ingredient formula as its id generator.
         */
        fun idGenerator(): ICUuidGenerator
        /**
         * Given to the product price formula inside the ingredients section.
         */
        fun pricingUseCase(): ICItemPricingAttrsUseCase
        fun composeSectionTitleDelegateFactory(): ICComposeSectionTitleAdapterDelegateFactory
        fun composeDelegateFactory(): ICComposeDelegateFactory
        fun trackableRowDelegateFactory(): ICTrackableRowDelegateFactory
        /**
         * Called twice, once for each analytics instance (ingredients section and root formula).
         */
        fun pageAnalytics(): ICPageAnalytics
        /**
         * Used with the configuration formula to build the path metrics formula.
         */
        fun pathMetricFactory(): ICPathMetrics.Factory
        /**
         * Wrapped by ICRecipeRetailerRepoImpl together with the Apollo API.
         */
        fun recipeRetailerRepo(): ICRecipeRetailersRepo
        /**
         * Read by the related recipes formula.
         */
        fun recipeCardsRepo(): ICRecipeCardsRepo
        fun recipeCardsCarouselAdapterFactory(): ICImageRecipeCarouselDelegateFactory
        /**
         * Used both by the cart formula directly and by its cart instructions factory.
         */
        fun resourceLocator(): ICResourceLocator
        fun recipeFavoriteUseCase(): ICRecipeFavoriteUseCase
        /**
         * Passed to the header formula along with the favorite use case.
         */
        fun favoritismEventBus(): ICRecipeFavoriteEventBus
        /**
         * Passed to the related recipes formula together with the cards repo.
         */
        fun recipeCardCarouselFormula(): ICRecipeCardCarouselFormula
        fun networkImageFactory(): ICNetworkImageFactory
        fun timeTextFactory(): ICRecipeCookTimeTextFactory
        fun cartBadgeFormula(): ICCartBadgeFormula
        fun cartManager(): ICCartManager
        /**
         * Used only to build the share URL factory for the header.
         */
        fun apiUrlInterface(): ICApiUrlInterface
        /**
         * Passed straight to the header formula.
         */
        fun exoMediaSourceFactory(): ICExoMediaSourceFactory
    }
}
