/*
 * Drives one coupon header row. Evaluate turns the header data and the applying/error state into a
 * render model. Tapping its callback marks the state as applying and pushes Unit to that module's
 * relay. A stream in updates maps each push to a coupon clipping request. Content clears the state
 * and calls refreshCartContainer, while a throwable error stores its message for display.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.cart.ICCartCouponHeader
import com.instacart.client.api.items.price.ICCouponClippingResponse
import com.instacart.client.api.items.price.ICPriceApi
import com.instacart.client.cart.ICCartCouponHeaderDelegate
import com.instacart.client.lce.utils.errorMessage
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.CT
import com.pelvora.lce.Type
import com.pelvora.lce.rxjava3.toCT
import kotlin.Unit

class ICCartCouponHeaderChildFormula(
    private val server: ICApiServer,
    private val refreshCartContainer: () -> Unit) : Formula<ICCartCouponHeaderChildFormula.Input, ICCartCouponHeaderChildFormula.State, ICCartCouponHeaderDelegate.RenderModel>() {

    /**
     * Keying by moduleId gives each header module its own state, even though the same formula
     * instance renders them all.
     */
    override fun key(input: Input): Any = input.moduleId

    data class Input(
        val moduleId: String,
        val header: ICCartCouponHeader
    )

    data class State(
        val isApplyingCoupon: Boolean,
        val errorString: String?
    )

    /**
     * One relay per module id; every tap pushes Unit to its module's relay and the update stream
     * below turns it into a request.
     */
    private val applyCouponRelays = HashMap<String, PublishRelay<Unit>>()

    /**
     * Creates the relay lazily, so the tap callback and the update stream for one module id share
     * a relay whichever reaches it first.
     */
    private fun applyCouponRelayFor(moduleId: String): PublishRelay<Unit> =
        applyCouponRelays.getOrPut(moduleId) { PublishRelay.create<Unit>() }

    override fun initialState(input: Input): State = State(false, null)

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICCartCouponHeaderDelegate.RenderModel> {
        val header = input.header
        val moduleId = input.moduleId
        val title = header.headerText
        val subTitle = header.subHeaderText

        val progress = header.progress
        val showProgressBar = progress < 1.0
        // Example: with an empty action and no error, the subtitle is hidden and showSubTitleTitle
        // is true instead; a stored error turns the subtitle on whatever the action is.
        val showSubTitle = (header.action.isNotEmpty() && !state.isApplyingCoupon) || state.errorString != null
        val showSubTitleTitle = header.action.isEmpty() && !state.isApplyingCoupon && state.errorString == null
        val showLoadingIndicator = state.isApplyingCoupon

        // The transition sets applying and clears any old error before the relay emits, so the
        // loading indicator shows while the request runs.
        val applyCouponCallback = context.callback<Unit> {
            transition(State(true, null)) {
                applyCouponRelayFor(moduleId).accept(Unit)
            }
        }
        val errorString = state.errorString

        return Evaluation(
            ICCartCouponHeaderDelegate.RenderModel(moduleId, title, subTitle, progress, showLoadingIndicator, showProgressBar, showSubTitle, showSubTitleTitle, applyCouponCallback, errorString),
            context.updates {
                events(
                    RxStream.fromObservable {
                        // flatMap starts a request for every push, so repeated taps run side by
                        // side instead of cancelling earlier ones.
                        applyCouponRelayFor(moduleId).flatMap {
                            val params = mapOf("source" to "android")
                            // Only the first item id is sent, with source fixed to android; toCT
                            // wraps the result or failure as content-or-error.
                            server.createRequest(ICPriceApi::class) { couponClippingSingle(header.itemIds.get(0), params) }.toObservable().toCT()
                        }
                    }
                ) { event ->
                    val contentOrError: CT<ICCouponClippingResponse> = event
                    // Any type other than content or a throwable error ends in an
                    // IllegalStateException.
                    when (val type = contentOrError.asLceType()) {
                        is Type.Content<ICCouponClippingResponse> -> {
                            // The cart container is refreshed only after the state has left
                            // applying.
                            transition(State(false, null)) {
                                refreshCartContainer()
                            }
                        }
                        is Type.Error.ThrowableType -> {
                            // Applying ends here too, so the error message replaces the loading
                            // indicator.
                            transition(
                                State(
                                    isApplyingCoupon = false,
                                    errorString = type.value.errorMessage()
                                )
                            )
                        }
                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                }
            }
        )
    }
}
