/*
 * Runs the mini store selector formula as an observable for the main screen. The key supplies the
 * retailer filters and load context. Selection callbacks either switch retailer and go to the
 * storefront, or hand off to pickup selection. A new Dagger component with the main component as
 * its dependency is built for each call, and that component provides the formula.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.main.integrations.home.ICHomeNavigationTag
import com.instacart.client.main.navigation.ICNavigationAction
import com.instacart.client.ministoreselector.DaggerICMiniStoreSelectorDI_Component
import com.instacart.client.ministoreselector.ICMiniStoreSelectorContract
import com.instacart.client.ministoreselector.ICMiniStoreSelectorFormula
import com.instacart.formula.android.Integration
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.toAppRoute
import io.reactivex.rxjava3.core.Observable

class ICMiniStoreSelectorIntegration : Integration<ICMainComponent, ICMiniStoreSelectorContract, Any>() {
    /**
     * The key is captured by both selection callbacks, so it ties this selector instance to the
     * router entry they close or return to.
     */
    override fun create(component: ICMainComponent, key: ICMiniStoreSelectorContract): Observable<out Any> {
        val mainRouter = component.mainRouter()
        // On a delivery selection, the retailer change, which carries an optional follow-up
        // navigation action, is sent before the storefront opens, and the selector is closed last.
        // A null postSelectionRoute means no follow-up action is sent. A pickup selection does not
        // close the selector; it passes the key as returnKey and forwards the raw route
        // unconverted.
        val input = ICMiniStoreSelectorFormula.Input(
            parentLoadId = key.parentLoadId,
            retailerIds = key.retailerIds,
            pickupOnly = key.pickupOnly,
            serviceAreaType = key.serviceAreaType,
            onRetailerSelected = { retailerSelection ->
                component.effectRelay().changeRetailer(
                    retailerId = retailerSelection.retailerId,
                    performAction = retailerSelection.postSelectionRoute?.let { ICNavigationAction(route = it.toAppRoute()) }
                )
                mainRouter.openStorefront()
                mainRouter.close(key)
            },
            onPickupRetailerSelected = { retailerSelection ->
                mainRouter.showPickupSelection(
                    nextRetailerKey = retailerSelection.retailerId,
                    nextDeliveryOption = ICHomeNavigationTag::class.java,
                    returnKey = key,
                    nextAction = retailerSelection.postSelectionRoute,
                )
            },
            postRetailerSelectionAction = key.postRetailerSelectionAction
        )
        // The formula only runs with this input once the returned observable is subscribed to.
        return DaggerICMiniStoreSelectorDI_Component.builder()
            .dependencies(component)
            .build()
            .formula()
            .toObservable(input)
    }
}
