package com.instacart.client.main.integrations

import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoContract
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoFormula
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoRenderModel
import com.instacart.client.vehicleinfo.di.DaggerICPickupVehicleInfoDI_Component
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

class ICPickupVehicleInfoIntegration : Integration<ICMainComponent, ICPickupVehicleInfoContract, ICPickupVehicleInfoRenderModel>() {
    override fun create(component: ICMainComponent, key: ICPickupVehicleInfoContract): Observable<ICPickupVehicleInfoRenderModel> {
        // A new DI component is built on every create call, so each screen gets its own formula
        // instance wired to the main component's dependencies.
        val icPickupVehicleInfoComponent = DaggerICPickupVehicleInfoDI_Component.builder()
            .dependencies(component)
            .build()
        val pickupVehicleInfoFormula: ICPickupVehicleInfoFormula = icPickupVehicleInfoComponent.formula.get()
        // The render model stream comes straight from the formula state; pickup actions are
        // forwarded to the main pickup action router.
        return pickupVehicleInfoFormula.state(
            ICPickupVehicleInfoFormula.Input(key.containerPath, component.pickupActionRouter()::onPickupAction)
        )
    }
}
