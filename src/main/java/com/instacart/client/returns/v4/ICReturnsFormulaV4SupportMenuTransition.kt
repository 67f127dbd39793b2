/*
 * Passes the support menu key from the loaded return info to the input's contactSupport callback
 * as an effect, with no state change.
 */
package com.instacart.client.returns.v4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICReturnsFormulaV4SupportMenuTransition(
    private val content: ICOrderReturnsUseCase.DataAndLayout,
) : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, Unit> {

    override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(
        payload: Unit,
    ): Transition.Result<ICReturnsFormulaV4.State> {
        // Null return info or a null key falls back to an empty string.
        val supportMenuKey = content.orderDeliveryItemsData.orderIssuesReturnInfo?.supportMenuKey.orEmpty()
        return transition {
            input.contactSupport(supportMenuKey)
        }
    }
}
