/*
 * Turns a navigation links list module into a section of rows. One action router is built per
 * module. Entries whose action the router does not support are dropped, and the rest become
 * ICNavigationLinkRenderModel items whose tap routes that action. The link rows are then wrapped
 * in margin and card shadow rows.
 */
package com.instacart.client.modules.nav

import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.api.modules.nav.ICNavigationLinksListData
import com.instacart.client.core.func.into
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.design.icon.Icon

class ICNavigationLinksListSectionProvider(
    val actionRouterFactory: ICModuleActionRouterFactory,
    val rowFactory: ICGeneralRowFactory
) : ICModuleSectionProvider<ICNavigationLinksListData> {

    override fun createType(module: ICComputedModule<ICNavigationLinksListData>): ICModuleSection = with(module) {
        val router = actionRouterFactory.createRouter(module)
        // Filtering comes before mapping, so an unsupported entry never produces a row.
        val renderModels = data.labelActions
            .filter { router.isSupported(it.action) }
            .map { item ->
                ICNavigationLinkRenderModel(
                    label = item.label,
                    icon = Icon.fromName(item.icon),
                    imageUrls = item.imageUrls,
                    topText = item.topText,
                    bottomText = item.bottomText,
                    isBadged = item.beaconVisible,
                    onSelected = item.action.into { action ->
                        router.route(action)
                    }
                )
            }
        // With no supported entries the section is empty and shows no margins or shadows; for
        // example, 3 links give 7 rows: margin, top shadow, the 3 links, bottom shadow, margin.
        val rows = if (renderModels.isEmpty()) emptyList<Any>() else buildList<Any> {
            add(rowFactory.createMarginOfDp(4f))
            add(rowFactory.createTopCardShadow())
            addAll(renderModels)
            add(rowFactory.createBottomCardShadow())
            add(rowFactory.createMarginOfDp(4f))
        }
        ICModuleSection.fromList(rows)
    }
}
