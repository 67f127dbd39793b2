/*
 * Creates the pickup onboarding screen from its fragment key. It builds the pickup formula from
 * the logged-in container formula and a location-prompt use case, then runs it with callbacks tied
 * to the main router and the effect relay. Actions go to the router's action router, permission
 * requests go to the effect relay, and finishing closes the screen before routing any returned
 * action.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.onboarding.pickup.ICOnboardingPickupFormula
import com.instacart.client.onboarding.pickup.ICOnboardingPickupFragmentContract
import com.instacart.client.permission.ICPromptForLocationUseCase
import com.instacart.client.rate.R
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

class ICOnboardingPickupIntegration : Integration<ICMainComponent, ICOnboardingPickupFragmentContract, Any>() {
    override fun create(deps: ICMainComponent, key: ICOnboardingPickupFragmentContract): Observable<out Any> {
        // deps.context() is read twice, once for the location prompt use case and once as the
        // formula's app context.
        val formula = ICOnboardingPickupFormula(
            formula = deps.loggedIncontainerFormula(),
            promptForLocationUseCase = ICPromptForLocationUseCase(
                context = deps.context(),
                analyticsService = deps.analyticsInterface(),
                requestPermissionUseCase = deps.requestPermissionUseCase()
            ),
            appContext = deps.context()
        )
        val router = deps.mainRouter()
        return R.layout.toObservable(
            formula,
            ICOnboardingPickupFormula.Input(
                containerPath = key.containerPath,
                onAction = router.actionRouter::route,
                onRequestPermission = { permission -> deps.effectRelay().requestPermission(permission) },
                onFinish = {
                    router.close(key)
                    if (it != null) {
                        // The screen is always closed first. A null result only closes it, while a
                        // non-null action is routed right after the close.
                        router.actionRouter.route(it)
                    }
                }
            )
        )
    }
}
