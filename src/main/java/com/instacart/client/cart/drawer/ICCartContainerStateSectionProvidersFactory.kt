/*
 * Builds a function that turns a computed cart container into module section providers. It hands
 * the formula's module section factory an input built from the container's context, the given
 * router and item action factory, and a callback that calls the formula's refresh. Each time the
 * sections invoke that callback, one refresh signal is sent.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.containers.ICCartContainerParamUseCase
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.modules.cart.ICCartItemActionFactory
import com.instacart.client.modules.sections.ICModuleSectionProviders

internal fun ICCartContainerStateSectionProvidersFactory(
    formula: ICCartContainerStateFormula,
    router: ICLabeledActionRouter,
    actionFactory: ICCartItemActionFactory
): (ICComputedContainer<ICCartContainerParamUseCase.CartContainerContext>) -> ICModuleSectionProviders = { container ->
    val containerContext = container.params.context

    formula.moduleSectionFactory.createModuleSectionFactory(
        ICCartContainerSectionInput(
            updatedAt = containerContext.updatedAt,
            globalRouter = containerContext.globalActionRouter,
            router = router,
            controller = containerContext.controller,
            cartItemActionFactory = actionFactory,
            container = container,
            itemFeatureFlags = containerContext.itemFeatureFlags,
            refreshCartContainer = {
                formula.refresh()
            }
        )
    )
}
