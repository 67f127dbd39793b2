/*
 * Reducer for order-success state, applied once a replacement choice has been saved. When the
 * response has content, it emits a ReplacementChoiceSaved effect through the use case's relay. It
 * then stores the response, converted with asUCT, as the state's replacementChoice.
 */
package com.instacart.client.ordersuccess.replacementsV3

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.ordersuccess.ICOrderSuccessEffect
import com.instacart.client.ordersuccess.ICOrderSuccessState
import com.instacart.client.replacements.choice.ICReplacementChoice
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCT

internal class ICSaveReplacementChoiceStateUpdate(
    private val response: UCE<ICReplacementChoice, ICRetryableException>,
    private val useCase: ICSaveReplacementChoiceUseCase
) : (ICOrderSuccessState) -> ICOrderSuccessState {
    override fun invoke(state: ICOrderSuccessState): ICOrderSuccessState {
        response
            .contentOrNull()
            ?.let {
                // The content must carry a non-null orderSuccessReplacementResponse, or the !!
                // throws before the state is updated.
                useCase.relay.accept(ICOrderSuccessEffect.ReplacementChoiceSaved(it.orderSuccessReplacementResponse!!))
            }
        // The state is copied with the new replacementChoice even when the response had no
        // content, so the previous value is always replaced.
        return state.copy(replacementChoice = response.asUCT())
    }
}
