/*
 * Connects the recipes collection feature to the main app in two ways: as a formula input for a
 * keyed collection screen, and as a tab page feature. Both ways share the private input helper,
 * which turns collection events into main-router calls. Exit runs a callback supplied by the
 * caller, and the two navigation events open the user's recipes or a recipe's details. On the tab
 * path, a Dagger component is built on top of the main component. Its formula provider yields the
 * observable that drives the tab, and a view lambda inflates the layout and assembles the list
 * adapter whenever a container is supplied.
 */
package com.instacart.client.main.integrations

import android.view.View
import android.view.ViewGroup
import com.instacart.client.mainstore.ICTabPageFeature
import com.instacart.client.core.inflate
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.mainstore.integration.ICRecipesTabFeatureFactory
import com.instacart.client.mainstore.pager.ICRecipesTabContract
import com.instacart.client.mainstore.pager.ICTabPageInstance
import com.instacart.client.order.status.databinding.IcDeliveryDetailsScreenBinding
import com.instacart.client.recipes.collection.DaggerICRecipesCollectionFeatureFactory_Component
import com.instacart.client.recipes.collection.ICRecipesCollectionAdapterFactory
import com.instacart.client.recipes.collection.ICRecipesCollectionFeatureFactory
import com.instacart.client.recipes.collection.ICRecipesCollectionFormula
import com.instacart.client.recipes.collection.ICRecipesCollectionInputFactory
import com.instacart.client.recipes.collection.ICRecipesCollectionKey
import com.instacart.client.recipes.collection.ICRecipesCollectionRenderModel
import com.instacart.client.recipes.collection.ICRecipesCollectionScreen
import com.instacart.client.recipes.collection.ICRecipesCollectionsEvent
import com.instacart.client.recipes.collection.dynamic.ICRecipeThemesDelegateFactory
import com.instacart.client.recipes.collection.fixed.ICSpotlightRecipesDelegateFactory
import com.instacart.client.recipes.recipedetails.ICRecipeLaunchType
import com.instacart.client.starmarket.R
import com.instacart.formula.rxjava3.toObservable

/**
 * The main component is the single source of the router and of the Dagger dependencies used by
 * both create paths.
 */
class ICRecipesCollectionInputFactoryImpl(
    val mainComponent: ICMainComponent
) : ICRecipesCollectionInputFactory, ICRecipesTabFeatureFactory {
    /**
     * Input for a keyed screen: the key's label becomes the header, and exit closes that same key
     * on the main router.
     */
    fun create(key: ICRecipesCollectionKey): ICRecipesCollectionFormula.Input {
        return ICRecipesCollectionFormula.Input(
            key.label,
            input(onExit = { mainComponent.mainRouter().close(key) })
        )
    }

    /**
     * Tab variant: the header text and the exit callback come from the configuration instead of a
     * key. Each call builds a new Dagger component, so separate tab features created here do not
     * share component-scoped objects.
     */
    override fun create(
        contract: ICRecipesTabContract,
        configuration: ICRecipesTabFeatureFactory.Configuration
    ): ICTabPageFeature {
        val component = DaggerICRecipesCollectionFeatureFactory_Component.builder()
            .dependencies(mainComponent)
            .build()
        val delegate = ICRecipesCollectionFeatureFactory.ComponentDelegate(
            component,
            component.iCRecipesCollectionFormulaProvider
        )
        val input = ICRecipesCollectionFormula.Input(configuration.headerText, input(configuration.onExit))
        // The formula is taken from the provider once per call and turned into an observable with
        // this input fixed. A different header or exit callback therefore needs a new feature.
        val observable = delegate.formulaProvider.get().toObservable(input)
        // Builds the recipes collection screen for the tab page container.
        return ICTabPageFeature(contract, observable) { container: ViewGroup ->
            val view = container.inflate<View>(R.layout.ic__recipes_collection_screen)
            val binding = IcDeliveryDetailsScreenBinding.bind(view)
            // The cast to the generated component class exposes its dependencies, which supply
            // every factory passed to the adapter below.
            val dependencies = (delegate.component as DaggerICRecipesCollectionFeatureFactory_Component).dependencies
            // Both the spotlight and themes delegates receive the compose delegate factory and the
            // image factory; only spotlight also receives the time text factory. This runs inside
            // the view lambda, so each inflated container gets its own adapter factory.
            val adapterFactory = ICRecipesCollectionAdapterFactory(
                dependencies.tileColumnAdapterDelegateFactory(),
                dependencies.imageRecipeCarouselDelegateFactory(),
                ICSpotlightRecipesDelegateFactory(
                    dependencies.composeDelegateFactory(),
                    dependencies.imageFactory(),
                    dependencies.timeTextFactory()
                ),
                ICRecipeThemesDelegateFactory(
                    dependencies.composeDelegateFactory(),
                    dependencies.imageFactory()
                )
            )
            val screen = ICRecipesCollectionScreen(binding, adapterFactory)
            // Pairs the screen's root view with its render function, so render models emitted by
            // the observable reach this screen.
            ICTabPageInstance<ICRecipesCollectionRenderModel>(screen.rootView, screen.render)
        }
    }

    /**
     * Returns a closure that captures onExit, so the keyed and tab paths differ only in how exit
     * is handled. The router is looked up from the main component on each event rather than held.
     */
    private fun input(onExit: () -> Unit): (ICRecipesCollectionsEvent) -> Unit {
        return { event ->
            when(event) {
                ICRecipesCollectionsEvent.Exit -> {
                    onExit()
                }
                is ICRecipesCollectionsEvent.NavigateToUserContent -> {
                    // Opens the user's own recipes on the tab named by the event, for the event's
                    // retailer (so not retailer agnostic).
                    mainComponent.mainRouter().routeTo(ICAppRoute.YourRecipes(
                        selectedTab = event.tab,
                        source = event.source,
                        retailerId = event.retailerId,
                        inventoryToken = event.retailerInventoryToken,
                        isRetailerAgnostic = false
                    ))
                }
                is ICRecipesCollectionsEvent.NavigateToRecipeDetails -> {
                    // The launch carries the event's recipe id, retailer id, inventory token,
                    // source and source element id; the remaining positional arguments are fixed
                    // values.
                    val launchType = ICRecipeLaunchType.InternallyLaunched(
                        event.recipeId,
                        event.retailerId,
                        event.retailerInventoryToken,
                        false,
                        event.source,
                        "",
                        event.sourceElementId,
                        null
                    )
                    mainComponent.mainRouter().routeTo(ICAppRoute.RecipeDetails(launchType))
                }
            }
        }
    }
}
