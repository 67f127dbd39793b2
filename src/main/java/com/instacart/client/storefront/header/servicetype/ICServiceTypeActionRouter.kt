package com.instacart.client.storefront.header.servicetype

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICUpdateBundleData
import com.instacart.client.storefront.actions.ICStorefrontRouter
import com.instacart.formula.FormulaContext
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICServiceTypeActionRouter<Input, State, Event>(
    private val onUpdateBundleAction: (ICUpdateBundleData) -> Unit,
    private val router: ICStorefrontRouter
) : Transition<Input, State, ICAction> {
    /**
     * A bundle update goes to [onUpdateBundleAction]; every other action is routed by the
     * storefront router.
     */
    override fun TransitionContext<Input, State>.toResult(action: ICAction): Transition.Result<State> {
        return transition {
            val data = action.data
            if (data is ICUpdateBundleData) {
                onUpdateBundleAction(data)
            } else {
                router.onAction(action)
            }
        }
    }
}

/**
 * The action handler of the service type pills and details link, bound to [context].
 */
fun <Input, State> ICServiceTypeIntegration.actionRouter(
    context: FormulaContext<Input, State>,
    onUpdateBundleAction: (ICUpdateBundleData) -> Unit,
    router: ICStorefrontRouter
): (ICAction) -> Unit = context.onEvent(ICServiceTypeActionRouter<Input, State, ICAction>(onUpdateBundleAction, router))
