/*
 * Builds the meals tab page as a collections departments-and-aisles screen. Each call creates a
 * collections Dagger component on top of the main component and wraps it in a feature delegate. A
 * formula input then maps each screen callback to a route on the main router. The delegate's state
 * is started from that input, and the returned page inflates the collections layout and binds it
 * only when the pager supplies a container.
 */
package com.instacart.client.main.integrations

import android.view.View
import android.view.ViewGroup
import com.instacart.client.mainstore.ICTabPageFeature
import com.instacart.client.ICAppInfo
import com.instacart.client.collections.DaggerICCollectionsFeatureFactory_Component
import com.instacart.client.collections.ICCollectionsDepartmentsAndAislesFormula
import com.instacart.client.collections.ICCollectionsFeatureFactory
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.core.inflate
import com.instacart.client.debuginfo.ICDebugInfo
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.mainstore.integration.ICMealsTabFeatureFactory
import com.instacart.client.mainstore.pager.ICTabContract
import com.instacart.client.mainstore.pager.ICTabPageInstance
import com.instacart.client.sortfilter.ICSortFilterKey
import com.instacart.client.starmarket.R

class ICMealsTabFeatureFactoryImpl(
    val mainComponent: ICMainComponent,
    val appInfo: ICAppInfo
) : ICMealsTabFeatureFactory {

    /**
     * Every call builds a new component and delegate, so separate tab pages never share formula
     * state.
     */
    override fun create(
        contract: ICTabContract,
        configuration: ICMealsTabFeatureFactory.Configuration
    ): ICTabPageFeature {
        // The main component is the only dependency, so everything the collections graph needs
        // from outside has to come from it.
        val component = DaggerICCollectionsFeatureFactory_Component(mainComponent)
        // The delegate pairs the component with its formula provider, which lets it produce both
        // the state stream and the screen renderer used below.
        val featureDelegate = ICCollectionsFeatureFactory.ComponentDelegate(
            component,
            component.iCCollectionsDepartmentsAndAislesFormulaProvider
        )

        // The first argument (the navigation button) is null: the tab shows no back button.
        val formulaInput = ICCollectionsDepartmentsAndAislesFormula.Input(
            null,
            slug = configuration.data.collectionSlug(),
            childSlug = configuration.childSlug,
            navigateToSearch = {
                mainComponent.mainRouter().routeTo(ICAppRoute.AutosuggestSearch(source = ICAutosuggestSource.STOREFRONT))
            },
            navigateToDynamicAisle = { slug, title ->
                mainComponent.mainRouter().routeTo(ICAppRoute.DynamicCollection(slug, title))
            },
            navigateToCollectionSubject = { subjectId ->
                mainComponent.mainRouter().routeTo(ICAppRoute.CollectionSubject(subjectId))
            },
            navigateToContainer = { mainComponent.mainRouter().routeTo(ICAppRoute.BrowseContainer(path = it)) },
            navigateToBrandCampaign = { route -> mainComponent.mainRouter().routeTo(ICAppRoute.BrandPagesCampaign(campaignSlug = route.campaignSlug, interactionId = route.interactionId.orEmpty())) },
            navigateToItem = { mainComponent.mainRouter().onItemSelected(it) },
            onFilterClick = { event -> event.uiInput?.let { mainComponent.mainRouter().routeTo(ICSortFilterKey(event.requestKey, event.selections, it)) } },
            onExit = configuration.onExit,
            onShowDebugInfo = takeIf { appInfo.isDebugBuildVariant || appInfo.isBeta }?.let {
                { debugInfo: ICDebugInfo ->
                    mainComponent.mainRouter().routeTo(ICAppRoute.DebugInfo(title = debugInfo.title, properties = debugInfo.properties.mapValues { (_, value) -> value ?: "-" }))
                }
            },
        )
        // Some input callbacks fill in defaults. A brand campaign with a null interaction id is
        // routed with an empty string. A filter click with no uiInput does nothing. Debug info is
        // wired only on debug or beta builds and stays null otherwise. In debug info, a null
        // property value shows as "-", so {"a" to null} becomes {"a" to "-"}.
        return ICTabPageFeature(
            contract,
            featureDelegate.state(formulaInput),
            { screenContainer: ViewGroup ->
                val view = screenContainer.inflate<View>(R.layout.ic__collections_screen)
                // The screen is bound to the view just inflated into this container, so each call
                // of this lambda gets its own view and renderer.
                val render = featureDelegate.screen(view)
                // The pager receives the rendered root view together with its render function,
                // which it uses to push state updates.
                ICTabPageInstance(render.rootView, render.render)
            }
        )
    }
}
