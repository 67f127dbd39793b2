/*
 * Maps a computed logged-out container to its section providers by handing ICAuthSectionProviders
 * the formula's shared services together with small callback objects. Each callback adapts one
 * kind of section output (a country change, an action to route, a primitive effect, an auth effect
 * or a data-send request) onto the formula, the action router or the auth events. The location,
 * geocoding and permission helpers come from the formula, except the permission status lookup,
 * which comes from the input.
 */
package com.instacart.client.auth

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.auth.providers.ICAuthSectionProviders
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.loggedout.ICLoggedOutFlowInfo
import com.instacart.client.modules.sections.ICModuleSectionProviders

internal class ICAuthFormulaContainerState(
    private val formula: ICAuthFormula,
    private val events: ICAuthStateEvents,
    private val input: ICAuthFormula.Input,
    private val actionRouterFactory: ICModuleActionRouterFactory,
    private val actionRouter: ICActionRouter
) : (ICComputedContainer<ICLoggedOutFlowInfo>) -> ICModuleSectionProviders {
    override fun invoke(it: ICComputedContainer<ICLoggedOutFlowInfo>): ICModuleSectionProviders {
        // The container argument is not read, and a new provider set with new callbacks is built
        // on every call.
        return ICAuthSectionProviders().createSectionProviders(
            formula.dynamicDataStore,
            actionRouterFactory,
            formula.forceInputValidationRelay,
            ICAuthFormulaContainerStateCountryChanged(formula),
            ICAuthFormulaContainerStateRoute(actionRouter),
            ICAuthFormulaContainerStatePrimitiveEffect(events),
            ICAuthFormulaContainerStateAuthEffect(events),
            ICAuthFormulaContainerStateSendData(events),
            formula.deeplinkRetailerExtractor,
            formula.retailerAutoSelectionFacilitator,
            formula.autoCompleteHandlerFactory,
            formula.geocoder,
            formula.promptForLocationUseCase,
            formula.currentLocationUseCase,
            input.getPermissionStatus,
            formula.locationSearchPermissionsStore,
            formula.permissionSettingsDialogFormula,
            formula.analyticsService
        )
    }
}
