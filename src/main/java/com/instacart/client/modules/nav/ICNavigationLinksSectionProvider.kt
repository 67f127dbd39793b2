/*
 * Turns a navigation-links module into a UI section that holds either no rows or one
 * ICNavigationLinksRenderModel. createType builds an action router for the module and defines a
 * local mapping. The mapping keeps only links whose action that router supports and turns each
 * into a pill model whose selection routes that action. The mapping runs either once on the
 * module's inline labelActions or on each response of an async fetch. The resulting observable
 * backs the returned section.
 */
package com.instacart.client.modules.nav

import com.instacart.design.icon.Icon
import com.instacart.client.api.modules.nav.ICNavigationLink
import com.instacart.client.api.modules.nav.ICNavigationLinksData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.core.func.into
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import io.reactivex.rxjava3.core.Observable

class ICNavigationLinksSectionProvider(
    private val navigationLinkDataService: ICModuleDataService,
    private val actionRouterFactory: ICModuleActionRouterFactory
) : ICModuleSectionProvider<ICNavigationLinksData> {

    override fun createType(module: ICComputedModule<ICNavigationLinksData>): ICModuleSection {
        val router = actionRouterFactory.createRouter(module)
        // Returns an empty list when links are null or none pass the filter, so a header is never
        // shown without pills; e.g. three links with one unsupported action yield one model with
        // two pills and the header label, or "" when there is no header.
        val section = { links: List<ICNavigationLink>? ->
            val actions = links
                ?.filter { router.isSupported(it.action) }
                ?.map { link ->
                    ICNavigationLinkRenderModel(
                        label = link.label,
                        icon = Icon.fromName(link.icon),
                        imageUrls = link.imageUrls,
                        topText = link.topText,
                        bottomText = link.bottomText,
                        isBadged = link.beaconVisible,
                        onSelected = link.action.into(router::route)
                    )
                }

            when {
                actions == null || actions.isEmpty() -> emptyList()
                else -> listOf(
                    ICNavigationLinksRenderModel(
                        label = module.data.header?.label ?: "",
                        actions = actions
                    )
                )
            }
        }

        // Without an async data path the module's inline links are rendered directly.
        val observable = when {
            // The async branch maps every emitted response; a response with no content
            // (contentOrNull giving null) also produces an empty section.
            module.module.asyncDataPath.isNullOrBlank() -> Observable.just(section(module.data.labelActions))

            else -> navigationLinkDataService
                .fetchModuleData(
                    module,
                    ICAsyncDataResponseType.ModuleData(ICNavigationLinksData::class),
                    module.module.asyncDataPath ?: "",
                    emptyMap()
                )
                .map { data -> section(data.contentOrNull()?.labelActions) }
        }

        return ICModuleSection.fromObservable(observable)
    }
}
