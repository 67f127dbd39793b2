/*
 * Creates the store for the rating activity. When daggerManager holds a logged-in component,
 * ICRateDI builds the full store. Its rate-flow callbacks route contact-support requests to
 * ICContactSupportRouter through ICApplicationContactSupportCallbacks. Otherwise the code builds a
 * composite binding from empty type and binding collections, scoped by a fixed Unit component.
 * That gives a fragment flow store with nothing bound.
 */
package com.instacart.client

import com.instacart.client.receipt.rate.ICRateActivity
import com.instacart.client.receipt.rate.ICRateDI
import com.instacart.client.receipt.rate.ICRateFlowCallbacks
import com.instacart.client.routes.ICContactSupportRouter
import com.instacart.formula.android.ActivityStore
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.android.FragmentFlowStore
import com.instacart.formula.android.internal.Bindings
import com.instacart.formula.android.internal.CompositeBinding

internal class ICApplicationRateStoreFactory(private val application: ICApplication) : (ActivityStoreContext<ICRateActivity>) -> ActivityStore<ICRateActivity> {
    override fun invoke(activityStoreContext: ActivityStoreContext<ICRateActivity>): ActivityStore<ICRateActivity> {
        // loggedInComponent is read on every call, so the branch taken depends on the session
        // state at the moment the store is created.
        return application.daggerManager.loggedInComponent
            ?.let { loggedInComponent ->
                ICRateDI.createStore(
                    activityStoreContext,
                    ICRateFlowCallbacks(
                        ICApplicationContactSupportCallbacks(ICContactSupportRouter)
                    ),
                    loggedInComponent
                )
            }
            ?: run {
                // Without a logged-in user, fall back to a store with no fragment bindings
                val bindings = Bindings<Any>(LinkedHashSet(), ArrayList())
                // Unit acts as the fixed root component for every scope this binding opens.
                val binding = CompositeBinding(ICFixedComponentScopeFactory(Unit), bindings.types, bindings.bindings)
                // Only the fragment flow store is supplied; the four preceding arguments are left
                // null.
                activityStoreContext.store(null, null, null, null, FragmentFlowStore(binding))
            }
    }
}
