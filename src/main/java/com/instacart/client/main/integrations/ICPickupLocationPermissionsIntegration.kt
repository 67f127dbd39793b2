/*
 * Turns an ICPickupPermissionsContract into an Observable for the pickup location permissions
 * screen. It builds an ICPickupPermissionsFormula from main-component services, including a
 * settings dialog formula made from the app context and activity navigation. It then runs that
 * formula with an Input taken from the contract. Pickup actions go to the pickup action router,
 * and permission requests go to the effect relay.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.permission.ICPermissionSettingsDialogFormula
import com.instacart.client.pickup.locationpermissions.ICPickupPermissionsContract
import com.instacart.client.pickup.locationpermissions.ICPickupPermissionsFormula
import com.instacart.client.rate.R
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

class ICPickupLocationPermissionsIntegration : Integration<ICMainComponent, ICPickupPermissionsContract, Any>() {
  override fun create(dependencies: ICMainComponent, key: ICPickupPermissionsContract): Observable<out Any> {
    val component = dependencies as ICMainComponent
    val input = key as ICPickupPermissionsContract
    val formula = ICPickupPermissionsFormula(
      loggedInContainerFormula = component.loggedInContainerFormula(),
      sendRequestUseCase = component.sendRequestUseCase(),
      analyticsService = component.containerAnalyticsService(),
      promptForLocationUseCase = component.promptForLocationUseCase(),
      permissionSettingsDialogFormula = ICPermissionSettingsDialogFormula(applicationContext = component.context(), navigationUseCase = component.activityNavigationUseCase())
    )
    // containerPath and isNavigatingFromOrderStatus come straight from the contract key.
    // requestLocationPermission looks up the effect relay on each call instead of holding one
    // instance.
    return R.layout.toObservable(
      formula,
      ICPickupPermissionsFormula.Input(
        containerPath = input.containerPath,
        isNavigatingFromOrderStatus = input.isNavigatingFromOrderStatus,
        onDismiss = input.into(component.mainRouter()::close),
        onPickupAction = component.pickupActionRouter()::onPickupAction,
        requestLocationPermission = { permissionName -> component.effectRelay().requestPermission(permissionName) },
      ),
    )
  }
}
