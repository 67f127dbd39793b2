/*
 * Produces the pickup status screen's output stream by building an ICPickupStatusFormula from
 * services in the main component and passing it, with an input built from the contract key, to
 * R.layout.toObservable. The input carries the key's container path and whether the key's fragment
 * has started in the store context. It also carries callbacks for pickup actions, for closing the
 * screen and for permission requests sent through the effect relay.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.pickup.provider.ICPickupFooterButtonFormula
import com.instacart.client.pickupstatus.ICPickupStatusConfirmDialogFormula
import com.instacart.client.pickupstatus.ICPickupStatusContract
import com.instacart.client.pickupstatus.ICPickupStatusExplanationBannerFormula
import com.instacart.client.pickupstatus.ICPickupStatusInstructionsFormula
import com.instacart.client.pickupstatus.ICPickupStatusQuarterSheetFormula
import com.instacart.client.pickupstatus.formula.ICPickupStatusFormula
import com.instacart.client.rate.R
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

class ICPickupStatusIntegration : Integration<ICMainComponent, ICPickupStatusContract, Any>() {

  override fun create(component: ICMainComponent, key: ICPickupStatusContract): Observable<out Any> {
    return R.layout.toObservable(
        component.createFormula(),
        ICPickupStatusFormula.Input(
            key.containerPath,
            component.storeContext().isFragmentStarted(key.tag),
            { action ->
              val (type, _) = action
              // Coming from order status, "navigate_to_order" just closes this screen.
              if (key.isNavigatingFromOrderStatus && type == "navigate_to_order") {
                // Closes the screen registered under this key.
                component.mainRouter().close(key)
              } else {
                // Every other action goes whole to the pickup action router, including
                // navigate_to_order when the screen was not opened from order status.
                component.pickupActionRouter().onPickupAction(action)
              }
            },
            key.into(component.mainRouter()::close),
            { permission ->
              component.effectRelay().requestPermission(permission)
            }
        )
    )
  }

  /**
   * Called once per create, so each integration gets its own formula with freshly built
   * sub-formulas. Arguments are positional and must follow the ICPickupStatusFormula constructor
   * order.
   */
  private fun ICMainComponent.createFormula(): ICPickupStatusFormula {
    return ICPickupStatusFormula(
        context(),
        loggedInContainerFormula(),
        ICPickupFooterButtonFormula(),
        ICPickupStatusExplanationBannerFormula(),
        ICPickupStatusQuarterSheetFormula(),
        ICPickupStatusInstructionsFormula(),
        ICPickupStatusConfirmDialogFormula(),
        apiServer(),
        sendRequestUseCase(),
        containerAnalyticsService(),
        promptForLocationUseCase(),
        permissionDialogFormula()
    )
  }
}
