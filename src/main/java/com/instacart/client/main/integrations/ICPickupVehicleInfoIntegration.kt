/*
 * Builds the pickup vehicle info screen's stream of render models for a given contract key. create
 * assembles a new ICPickupVehicleInfoFormula from the main component's use cases, container
 * formula and analytics service. It then returns that formula's state observable, driven by the
 * key's container path and the pickup action router's callback.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoContract
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoFormula
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoRenderModel
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoRelay
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoSectionProviders
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

class ICPickupVehicleInfoIntegration : Integration<ICMainComponent, ICPickupVehicleInfoContract, ICPickupVehicleInfoRenderModel>() {
    override fun create(component: ICMainComponent, key: ICPickupVehicleInfoContract): Observable<ICPickupVehicleInfoRenderModel> {
        // A new formula is built on every create call, with its own relay shared by the section
        // providers and the formula, wired to the main component's dependencies.
        val relay = ICPickupVehicleInfoRelay()
        val pickupVehicleInfoFormula = ICPickupVehicleInfoFormula(
            containerParamUseCase = component.loggedInContainerParameterUseCase(),
            containerFormula = component.containerFormula(),
            sectionProviders = ICPickupVehicleInfoSectionProviders(relay),
            relay = relay,
            sendRequestUseCase = component.sendRequestUseCase(),
            analyticsService = component.containerAnalyticsService(),
        )
        // Pickup actions from the formula go to onPickupAction through a bound method reference.
        // The router is fetched from the component once, when create runs.
        return pickupVehicleInfoFormula.state(
            ICPickupVehicleInfoFormula.Input(key.containerPath, component.pickupActionRouter()::onPickupAction)
        )
    }
}
