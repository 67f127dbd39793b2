/*
 * Turns a computed reorder items-list module into a module section that is driven by a formula's
 * output stream. For each module it first builds an action router, then passes the module and the
 * router's route function to the formula as input. It wraps the resulting observable as the
 * section.
 */
package com.instacart.client.reorder.providers

import com.instacart.client.api.reorder.ICReorderModalItemsList
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.formula.rxjava3.toObservable

class ICReorderItemsListProvider(
    val actionRouterFactory: ICModuleActionRouterFactory,
    val formula: ICReorderItemListModuleFormula
) : ICModuleSectionProvider<ICReorderModalItemsList> {
  override fun createType(module: ICComputedModule<ICReorderModalItemsList>): ICModuleSection {
    val router = actionRouterFactory.createRouter(module)
    // `router::route` is a bound reference, so actions that the formula emits reach the router
    // built for this particular module.
    val observable = formula.toObservable(
        ICModuleInput(
        module,
        router::route
    ))

    return ICModuleSection.fromObservable(observable)
  }
}
