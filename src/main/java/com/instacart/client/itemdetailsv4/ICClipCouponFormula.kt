/*
 * Drives a coupon clip action for one item. evaluate renders the badge labels with applied and
 * loading flags, and the apply callback fires ICClipCouponRunTransition, which sets actionState to
 * Run. The updates block keys an RxStream on actionState, so entering Run issues one coupon
 * clipping request. Its response goes to ICClipCouponResponseTransition, which returns actionState
 * to Idle and may mark the coupon applied.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.price.ICPriceApi
import com.instacart.client.itemdetailsv4.ui.coupon.ICItemCouponRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

class ICClipCouponFormula(
    private val server: ICApiServer
) : Formula<ICClipCouponFormula.Input, ICClipCouponFormula.State, ICItemCouponRenderModel>() {

    data class Input(
        val id: String,
        val badge: ICItemPrice.Badge,
        val priceUpdate: (ICItemPrice) -> Unit
    )

    /**
     * Once applied becomes true, no transition shown sets it back to false.
     */
    data class State(
        val applied: Boolean = false,
        val actionState: ActionState = ActionState.Idle,
    )

    /**
     * Run also doubles as the loading flag in the render model.
     */
    sealed class ActionState {
        object Idle : ActionState()
        object Run : ActionState()
    }

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICItemCouponRenderModel> {
        return Evaluation(
            ICItemCouponRenderModel(
                applied = state.applied,
                label = input.badge.label,
                subLabel = input.badge.sublabel,
                loading = state.actionState == ActionState.Run,
                onApplyCouponSelected = context.eventCallback(ICClipCouponRunTransition)
            ),
            context.updates {
                val actionState = state.actionState
                // The stream is keyed by the action state so the request restarts whenever it changes
                onEvent(
                    RxStream.fromObservable(actionState) {
                        // While Idle the stream emits nothing, so a request is made only after the
                        // apply callback sets Run.
                        if (state.actionState == ActionState.Run) {
                            // The request tags its source as android, and the Single is turned
                            // into an Observable for RxStream.fromObservable.
                            server.createRequest(ICPriceApi::class) {
                                couponClippingSingle(
                                    input.id,
                                    mapOf("source" to "android")
                                )
                            }.toObservable()
                        } else {
                            Observable.never()
                        }
                    },
                    ICClipCouponResponseTransition
                )
            }
        )
    }
}
