/*
 * Runs the logged-in country selection formula and turns its callbacks into navigation on the main
 * router. Back always closes the screen's key. On selection the code branches on the key's
 * comingFrom value. For "account" it queues an effect on the main activity that pops fragments
 * back to the account fragment, then routes to address management. For any other value it closes
 * the key.
 */
package com.instacart.client.main.integrations

import com.instacart.client.ICMainActivity
import com.instacart.client.account.country.ICLoggedInSelectCountryFormula
import com.instacart.client.address.management.ICAddressManagementKey
import com.instacart.client.country.select.ui.ICSelectCountryContract
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.di.ICMainComponent
import com.instacart.formula.android.Integration
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

class ICSelectCountryIntegration : Integration<ICMainComponent, ICSelectCountryContract, Any>() {
    override fun create(
        component: ICMainComponent,
        key: ICSelectCountryContract
    ): Observable<out Any> {
        return component.accountSelectCountryFormula().toObservable(
            ICLoggedInSelectCountryFormula.Input(
                onCountrySelected = {
                    val comingFrom: ICSelectCountryContract = key
                    if (comingFrom.comingFrom == "account") {
                        val mainComponent: ICMainComponent = component
                        // The block runs later against the activity delivered by the effect relay,
                        // not at the time it is sent.
                        mainComponent.effectRelay().context.send { mainActivity: ICMainActivity ->
                            val loggedInFlowDelegate = mainActivity.loggedInFlowDelegate
                            // If the activity has no logged-in flow delegate, no fragments are
                            // popped, but the address-management route below still runs.
                            if (loggedInFlowDelegate != null) {
                                loggedInFlowDelegate.activity.fragmentManagerHelper.popFragmentsUntil(
                                    "ic__account_fragment",
                                    true
                                )
                            }
                        }
                        // On the account path the route is requested right after the effect is
                        // queued, and the key is never closed here.
                        val router: ICMainRouter = mainComponent.mainRouter()
                        router.routeTo(
                            ICAddressManagementKey("account")
                        )
                        // This early return skips the router.close(key) below, so the account path
                        // only pops fragments and routes.
                        return@Input
                    }
                    val mainComponent: ICMainComponent = component
                    val router: ICMainRouter = mainComponent.mainRouter()
                    router.close(key)
                },
                onBackPressed = {
                    val mainComponent: ICMainComponent = component
                    val router: ICMainRouter = mainComponent.mainRouter()
                    router.close(key)
                }
            )
        )
    }
}
