/*
 * Builds the storefront deals tab as a collections departments-and-aisles screen. create gets a
 * collections component from the main component and wraps it in a component delegate. It then
 * fills the formula input so that each navigation callback goes through the main router. It
 * returns a tab page feature that pairs the formula state with a view factory. That factory
 * inflates the collections screen layout only when it is invoked with a container.
 */
package com.instacart.client.main.integrations

import android.view.View
import com.instacart.client.mainstore.ICTabPageFeature
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.ICAppInfo
import com.instacart.client.collections.DaggerICCollectionsFeatureFactory_Component
import com.instacart.client.collections.ICCollectionsDepartmentsAndAislesFormula
import com.instacart.client.collections.ICCollectionsFeatureFactory
import com.instacart.client.core.inflate
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.mainstore.integration.ICStorefrontDealsTabFeatureFactory
import com.instacart.client.mainstore.pager.ICTabContract
import com.instacart.client.mainstore.pager.ICTabPageInstance
import com.instacart.client.sortfilter.ICSortFilterKey
import com.instacart.client.starmarket.R

internal class ICStorefrontDealsTabFeatureFactoryImpl(
    private val mainComponent: ICMainComponent,
    private val appInfo: ICAppInfo
) : ICStorefrontDealsTabFeatureFactory {
    /**
     * A new component and delegate are obtained on every call, so each tab feature has its own. In
     * the debug-info route, null property values are shown as "-", so the map passed to the route
     * holds no nulls.
     */
    override fun create(contract: ICTabContract, configuration: ICStorefrontDealsTabFeatureFactory.Configuration): ICTabPageFeature {
        val component = DaggerICCollectionsFeatureFactory_Component(mainComponent)
        // The delegate holds both the component and its formula provider. state(input) and
        // screen(view) below both go through this one delegate, so the state and the view share
        // the same component.
        val componentDelegate = ICCollectionsFeatureFactory.ComponentDelegate(
            component,
            component.iCCollectionsDepartmentsAndAislesFormulaProvider
        )
        // The tab's collection slug selects the deals collection; the callbacks route as in any
        // collections screen.
        val input = ICCollectionsDepartmentsAndAislesFormula.Input(
            slug = configuration.data.collectionSlug(),
            navigateToSearch = {
                mainComponent.mainRouter().routeTo(ICAppRoute.AutosuggestSearch(source = ICAutosuggestSource.STOREFRONT))
            },
            navigateToDynamicAisle = { dynamicSlug, title ->
                mainComponent.mainRouter().routeTo(ICAppRoute.DynamicCollection(dynamicSlug, title))
            },
            navigateToCollectionSubject = { subjectId ->
                mainComponent.mainRouter().routeTo(ICAppRoute.CollectionSubject(subjectId))
            },
            navigateToContainer = { relativeUrl ->
                mainComponent.mainRouter().routeTo(ICAppRoute.BrowseContainer(path = relativeUrl))
            },
            navigateToBrandCampaign = { routingData ->
                mainComponent.mainRouter().routeTo(ICAppRoute.BrandPagesCampaign(routingData.campaignSlug, routingData.interactionId.orEmpty()))
            },
            navigateToItem = { event ->
                mainComponent.mainRouter().onItemSelected(event)
            },
            onFilterClick = { event ->
                event.uiInput?.let { mainComponent.mainRouter().routeTo(ICSortFilterKey(event.requestKey, event.selections, it)) }
            },
            onExit = configuration.onExit,
            // Debug info is only offered in debug and beta builds
            onShowDebugInfo = if (appInfo.isDebugBuildVariant || appInfo.isBeta) {
                { info -> mainComponent.mainRouter().routeTo(ICAppRoute.DebugInfo(info.title, info.properties.mapValues { (_, value) -> value ?: "-" })) }
            } else {
                null
            },
        )
        // The formula state is built from input right away. The view, by contrast, is built only
        // when the lambda runs with the pager's container. At that point screen's root view and
        // render function are passed on unchanged.
        return ICTabPageFeature(
            contract,
            componentDelegate.state(input),
            { container ->
                val screen = componentDelegate.screen(container.inflate<View>(R.layout.ic__collections_screen))
                ICTabPageInstance(screen.rootView, screen.render)
            }
        )
    }
}
