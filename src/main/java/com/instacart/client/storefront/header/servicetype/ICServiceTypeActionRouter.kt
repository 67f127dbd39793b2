package com.instacart.client.storefront.header.servicetype

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICUpdateBundleData
import com.instacart.client.sort.ICSortActionTransition
import com.instacart.client.storefront.actions.ICStorefrontRouter
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICServiceTypeActionRouter<Input, State, Event>(
    private val onUpdateBundleAction: (ICUpdateBundleData) -> Unit,
    private val router: ICStorefrontRouter
) : Transition<Input, State, ICAction> {
    /**
     * Delegates every action to the sort transition, so service-type actions take the same
     * bundle-update and routing paths as sort actions.
     */
    override fun TransitionContext<Input, State>.toResult(action: ICAction): Transition.Result<State> {
        return transition(
            ICSortActionTransition(
                action,
                onUpdateBundleAction,
                router
            )
        )
    }
}
