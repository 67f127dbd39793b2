package com.instacart.client.main.integrations

import com.google.android.gms.location.zzaf
import com.instacart.client.ICAppInfo
import com.instacart.client.collections.DaggerICCollectionsFeatureFactory_Component
import com.instacart.client.collections.ICCollectionsDepartmentsAndAislesFormula
import com.instacart.client.collections.ICCollectionsFeatureFactory
import com.instacart.client.core.func.noOp
import com.instacart.client.core.inflate
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.mainstore.integration.ICStorefrontDealsTabFeatureFactory
import com.instacart.client.mainstore.pager.ICTabContract
import com.instacart.client.mainstore.pager.ICTabPageInstance
import com.instacart.client.sortfilter.ICSortFilterKey
import com.instacart.client.starmarket.R

/**
 * Builds the storefront deals tab by reusing the collections departments-and-aisles feature,
 * wiring its navigation callbacks to the main router.
 */
internal class ICStorefrontDealsTabFeatureFactoryImpl(
    private val mainComponent: ICMainComponent,
    private val appInfo: ICAppInfo
) : ICStorefrontDealsTabFeatureFactory {
    override fun create(contract: ICTabContract, configuration: ICStorefrontDealsTabFeatureFactory.Configuration): zzaf {
        // A new collections component is built on each call, so each tab instance gets its own
        // graph rooted in the main component.
        val component = DaggerICCollectionsFeatureFactory_Component.factory().create(mainComponent)
        val componentDelegate = ICCollectionsFeatureFactory.ComponentDelegate(
            component,
            component.iCCollectionsDepartmentsAndAislesFormulaProvider
        )
        // Only the container path and the "deals_tab" parameter make this a deals tab; the other
        // callbacks route as in any collections screen.
        val input = ICCollectionsDepartmentsAndAislesFormula.Input(
            containerPath = configuration.data.collectionSlug(),
            parentContainerPath = null,
            ccParameters = "deals_tab",
            onClose = noOp(),
            onSelectSpecialPage = { dynamicSlug, title ->
                mainComponent.mainRouter().routeTo(ICAppRoute.DynamicCollection(dynamicSlug, title))
            },
            onSelectSubject = { subjectId ->
                mainComponent.mainRouter().routeTo(ICAppRoute.CollectionSubject(subjectId))
            },
            onSelectLevelOne = { relativeUrl ->
                mainComponent.mainRouter().routeTo(ICAppRoute.BrowseContainer(path = relativeUrl))
            },
            onBannerClicked = { routingData ->
                mainComponent.mainRouter().routeTo(ICAppRoute.BrandPagesCampaign(routingData.campaignSlug, routingData.interactionId))
            },
            onItemSelected = { event ->
                mainComponent.mainRouter().onItemSelected(event)
            },
            onSelectFilter = {
                mainComponent.mainRouter().routeTo(ICSortFilterKey(it.requestKey, it.selections, it.uiInput))
            },
            onWindDown = configuration.onExit,
            // Debug info is only offered in debug and beta builds
            onShowDebugInfo = if (appInfo.isDebugBuildVariant || appInfo.isBeta) {
                { info -> mainComponent.mainRouter().routeTo(ICAppRoute.DebugInfo(info.title, info.properties)) }
            } else {
                // A null callback is passed in other builds, so no debug info route is wired
                // there.
                null
            },
            disablePreload = false
        )
        // The state stream is made once at creation, while the view is inflated only when the
        // pager hands over a container.
        return zzaf(
            contract,
            componentDelegate.state(input),
            { container ->
                val screen = componentDelegate.screen(container.inflate(R.layout.ic__collections_screen))
                // The tab page pairs the inflated root view with the render function that draws
                // each state.
                ICTabPageInstance(screen.rootView, screen.render)
            }
        )
    }
}
