package com.instacart.client.main.integrations

import android.view.ViewGroup
import com.google.android.gms.location.zzaf
import com.instacart.client.ICAppInfo
import com.instacart.client.collections.DaggerICCollectionsFeatureFactory_Component
import com.instacart.client.collections.ICCollectionsDepartmentsAndAislesFormula
import com.instacart.client.collections.ICCollectionsFeatureFactory
import com.instacart.client.core.func.noOp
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
     * Each call builds a new collections component from the main component, so every tab page gets
     * its own formula graph and state.
     */
    override fun create(
        contract: ICTabContract,
        configuration: ICMealsTabFeatureFactory.Configuration
    ): zzaf {
        val component = DaggerICCollectionsFeatureFactory_Component.builder()
            .iCMainComponent(mainComponent)
            .build()
        val featureDelegate = ICCollectionsFeatureFactory.ComponentDelegate(
            component,
            component.iCCollectionsDepartmentsAndAislesFormulaProvider
        )

        // Both relativeUrl and the first argument are null, so the collections formula is driven
        // only by the configured collection slug and child slug.
        val formulaInput = ICCollectionsDepartmentsAndAislesFormula.Input(
            null,
            slug = configuration.data.collectionSlug(),
            initialSlug = configuration.childSlug,
            relativeUrl = null,
            logLevel = noOp(),
            onTabSelected = { slug, title ->
                mainComponent.mainRouter().routeTo(ICAppRoute.DynamicCollection(slug, title))
            },
            onCollectionSubjectSelected = { subjectId ->
                mainComponent.mainRouter().routeTo(ICAppRoute.CollectionSubject(subjectId))
            },
            onBrowseSeeAllSelected = { mainComponent.mainRouter().routeTo(ICAppRoute.BrowseContainer(path = it)) },
            onBrandCampaignSelected = { route -> mainComponent.mainRouter().routeTo(ICAppRoute.BrandPagesCampaign(campaignSlug = route.campaignSlug, interactionId = route.interactionId)) },
            onItemSelected = { mainComponent.mainRouter().onItemSelected(it) },
            onFilterSelected = { mainComponent.mainRouter().routeTo(ICSortFilterKey(it.requestKey, it.selections, it.uiInput)) },
            onExit = configuration.onExit,
            onDebugInfoSelected = takeIf { appInfo.isDebugBuildVariant || appInfo.isBeta }?.let {
                { debugInfo: ICDebugInfo ->
                    mainComponent.mainRouter().routeTo(ICAppRoute.DebugInfo(title = debugInfo.title, properties = debugInfo.properties.mapValues { (_, value) -> value ?: "-" }))
                }
            },
            log = false,
        )
        // The state stream is created before any view exists, while the view is inflated only when
        // a container is supplied; rendering can therefore start after state has already begun.
        return zzaf(
            contract,
            featureDelegate.state(formulaInput),
            { screenContainer: ViewGroup ->
                val view = screenContainer.inflate(R.layout.ic__collections_screen)
                // The screen binding comes from the same delegate as the state, so its render
                // function consumes that state stream.
                val render = featureDelegate.screen(view)
                ICTabPageInstance(render.rootView, render.render)
            }
        )
    }
}
