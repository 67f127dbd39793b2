/*
 * Produces the retailer info screen's state stream. create builds the formula from the context, an
 * analytics service wrapping both trackers, the container use case and formula, and the user
 * bundle manager. It then starts the formula with the key's container path, query params and
 * initial tab.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.retailerinfo.ICRetailerInfoAnalyticsService
import com.instacart.client.retailerinfo.ICRetailerInfoContract
import com.instacart.client.retailerinfo.ICRetailerInfoFormula
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

class ICRetailerInfoIntegration : Integration<ICMainComponent, ICRetailerInfoContract, Any>() {
    override fun create(component: ICMainComponent, key: ICRetailerInfoContract): Observable<out Any> {
        val formula = ICRetailerInfoFormula(
            component.context(),
            ICRetailerInfoAnalyticsService(component.analyticsInterface(), component.v3AnalyticsTracker()),
            component.loggedInContainerParameterUseCase(),
            component.containerFormula(),
            component.userBundleManager(),
            component.v3AnalyticsTracker()
        )
        val router = component.mainRouter()
        // Actions are forwarded unchanged to the router's action router, and exit closes this
        // contract key.
        return formula.state(ICRetailerInfoFormula.Input(
            containerPath = key.containerPath,
            queryParams = key.queryParams,
            initialTab = key.initialTab,
            onAction = { router.actionRouter.route(it) },
            onExit = { router.close(key) },
        ))
    }
}
