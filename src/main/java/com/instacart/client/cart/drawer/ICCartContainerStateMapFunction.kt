/*
 * Holds two overloads of one mapping function. The first finds the express banner module in a
 * computed container and turns it into an optional banner render model. That model routes the
 * banner's action when selected and tracks its appearance only while the cart is open. The second
 * turns a new-stores query result into ranked retailer outputs and records one impression per
 * retailer when a load event is present.
 */
package com.instacart.client.cart.drawer

import arrow.core.Option
import arrow.core.partially1
import arrow.core.toOption

import com.instacart.client.api.cart.ICCartExpressBannerModule
import com.instacart.client.api.cart.action.ICLabeledAction
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.core.func.into
import com.instacart.client.homenewstores.ICHomeNewStoresAnalytics
import com.instacart.client.homenewstores.network.ICHomeNewStoresModulesFormula
import com.instacart.client.newStores.NewStoresQuery

import io.reactivex.rxjava3.functions.Function

private fun ICCartContainerStateMapFunction(
    router: ICLabeledActionRouter,
    formula: ICCartContainerStateFormula
): Function<Pair<ICComputedContainer<*>, Boolean>, Option<ICCartExpressBannerRenderModel>> {
    // Only the first module whose data is an ICCartExpressBannerModule is used, and if there is
    // none the result is None.
    return Function<
        Pair<ICComputedContainer<*>, Boolean>,
        Option<ICCartExpressBannerRenderModel>
    > { (container, isCartOpen) ->

        container
            .currentModules
            .filter { it.data is ICCartExpressBannerModule }
            .firstOrNull()
            .toOption()
            .map { bannerModule ->
                val data = bannerModule.data as ICCartExpressBannerModule

                // clickable is false when the action equals ICLabeledAction.EMPTY, but onSelected
                // is still built, from the action and router::route with the banner module bound
                // as route's first argument through partially1.
                ICCartExpressBannerRenderModel(
                    banner = data,
                    clickable = ICLabeledAction.EMPTY != data.action,
                    onSelected = data
                        .action
                        .into((router::route).partially1(bannerModule)),
                    onViewAppeared = {
                        if (isCartOpen) {
                            // isCartOpen is captured when the model is built, so this check uses
                            // the drawer state of that emission rather than the state at the
                            // moment the view appears.
                            formula.containerAnalyticsService.trackViewModule(bannerModule)
                        }
                    }
                )
            }
    }
}

private fun ICCartContainerStateMapFunction(
    input: ICHomeNewStoresModulesFormula.Input,
    formula: ICHomeNewStoresModulesFormula
): Function<NewStoresQuery.Data, List<ICHomeNewStoresModulesFormula.Output>> {
    // Retailers without a newStoresRank are dropped, and the rest are sorted by rank in ascending
    // order; for example, ranks 3, null and 1 become the retailers ranked 1 and then 3.
    return Function<NewStoresQuery.Data, List<ICHomeNewStoresModulesFormula.Output>> { data ->
        data
            .availableRetailerServices
            .map { ICHomeNewStoresModulesFormula.Output(it) }
            .filter { it.data.moduleRetailerRankings.newStoresRank != null }
            .sortedBy { it.data.moduleRetailerRankings.newStoresRank }
            .let { retailers ->
                val impressionEvent = input.loadTrackingEvent
                // Without a load event, no impressions are tracked, but the sorted list is still
                // returned.
                if (impressionEvent != null) {
                    // inSectionRank is the zero-based position after sorting, and sectionCapacity
                    // is the count kept, so three retailers get ranks 0, 1 and 2 with a capacity
                    // of 3.
                    retailers.forEachIndexed { index, retailer ->
                        formula.analytics.trackImpression(
                            basePageEvent = impressionEvent,
                            homeLoadId = input.homeLoadId,
                            type = ICHomeNewStoresAnalytics.Type.Retailer,
                            elementLoadId = retailer.id,
                            cardDetails = retailer.data.retailer.name,
                            inSectionRank = index,
                            sectionCapacity = retailers.size,
                            sectionContentType = retailer.data.viewSection.id
                        )
                    }
                }

                retailers
            }
    }
}
