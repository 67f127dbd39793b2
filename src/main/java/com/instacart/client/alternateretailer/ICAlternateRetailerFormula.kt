/*
 * Builds the render loop for the alternate retailer modal, turning a container state stream for
 * the given path into state updates and render models. Container parameters come from the path.
 * Each module type in the response goes to its section provider, and triggered actions go to the
 * input's router. Reducers fold container events into state, and the render model generator is
 * given the close callback.
 */
package com.instacart.client.alternateretailer

import androidx.collection.ArrayMap
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.alternateretailer.providers.ICAlternateRetailerRetailerItemsProvider
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.ICModules
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.sections.ICPassThroughModuleDataProvider
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop

class ICAlternateRetailerFormula(
    val containerParamUseCase: ICLoggedInContainerParameterUseCase,
    val containerFormula: ICContainerRxFormula,
    val sectionProviders: ICAlternateRetailerSectionProviders
) : RenderFormula<ICAlternateRetailerFormula.Input, ICAlternateRetailerState, Unit, ICAlternateRetailerRenderModel> {

    /**
     * Supplied per screen: the container path to load, the router for module actions, and a close
     * callback that may carry an action.
     */
    class Input(
        val containerPath: String,
        val actionRouter: ICActionRouter,
        val close: (ICAction?) -> Unit
    )

    override fun createRenderLoop(input: Input): RenderLoop<ICAlternateRetailerState, Unit, ICAlternateRetailerRenderModel> {
        val state = ICAlternateRetailerState()
        val containerDataStream = containerFormula.state(
            containerParamUseCase.parameterStream(input.containerPath),
            {
                // Coupon details pass through unchanged; retailer items route their actions and can close the modal
                val providers = ArrayMap<String, ICModuleSectionProvider<*>>()
                providers[ICModules.TYPE_ALTERNATE_RETAILER_COUPON_DETAILS.type] = ICPassThroughModuleDataProvider
                // Actions from retailer items go through a router factory that pairs the input's
                // router with the analytics service from the section providers.
                providers[ICModules.TYPE_ALTERNATE_RETAILER_RETAILER_ITEMS.type] = ICAlternateRetailerRetailerItemsProvider(
                    ICModuleActionRouterFactory(input.actionRouter, sectionProviders.analyticsService),
                    input.close
                )
                ICModuleSectionProviders(providers)
            },
            onTriggeredAction = input.actionRouter::route
        )
        val reducers = ICAlternateRetailerReducers()
        /**
         * Each container event is mapped through the reducers before it reaches the loop, starting
         * from the default-constructed state.
         */
        return RenderLoop(
            state,
            containerDataStream.map(reducers::onContainerEvent),
            ICAlternateRetailerRenderModelGenerator(input.close)
        )
    }
}
