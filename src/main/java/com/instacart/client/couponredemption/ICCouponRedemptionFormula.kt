/*
 * Builds the coupon redemption screen by running a child API formula for the coupon code and
 * mapping its single event into the render model. Loading and error pass through unchanged, while
 * content is turned into a list by the render model generator. The generator gets a callback that
 * saves the full deeplink and coupon code to the pending deeplink store. The same API event also
 * feeds an update stream that emits tracking effects once content arrives. Collapsing the modal
 * calls the input's closeScreen.
 */
package com.instacart.client.couponredemption

import com.instacart.client.couponredemption.api.ICCouponRedemptionApiFormula
import com.instacart.client.couponredemption.api.ICCouponRedemptionData
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StatelessFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCT

class ICCouponRedemptionFormula(
    val apiFormula: ICCouponRedemptionApiFormula,
    val authPendingCouponDeeplinkStore: ICCouponRedemptionPendingDeeplinkStore,
    val analytics: ICLayoutAnalytics,
) : StatelessFormula<ICCouponRedemptionFormula.Input, ICCouponRedemptionRenderModel>() {
    data class Input(
        val fullRedemptionDeeplink: String,
        val couponCode: String,
        val closeScreen: () -> Unit,
        val openDeeplink: (String) -> Unit,
        val logout: () -> Unit,
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICCouponRedemptionRenderModel> {
        /**
         * The cache key is always empty, so only the coupon token sets what the child formula
         * fetches.
         */
        val apiResponseEvent = context.child(
            apiFormula,
            ICCouponRedemptionApiFormula.Input(
                cacheKey = "",
                couponToken = input.couponCode,
            ),
        ).event
        /**
         * Only the loading, content and error cases are expected here; any other case throws,
         * which would crash evaluation.
         */
        val contentEvent: UCE<List<Any>, ICRetryableException> = when (val type = apiResponseEvent.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> Type.Content(
                ICCouponRedemptionRenderModelGenerator.render(
                    data = type.value,
                    context = context,
                    input = input,
                    analytics = analytics,
                    saveDeeplinkToPendingIntentStore = context.callback {
                        // The store write is placed inside a transition effect, so it runs when
                        // the callback fires and not while evaluate builds the model.
                        transition {
                            authPendingCouponDeeplinkStore.deeplink =
                                ICCouponRedemptionPendingDeeplinkStore.Deeplink(
                                    redemptionDeeplink = input.fullRedemptionDeeplink,
                                    couponCode = input.couponCode
                                )
                        }
                    },
                )
            )
            is Type.Error -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }
        /**
         * The model and the update stream both come from one apiResponseEvent, so the screen and
         * the tracking always see the same result.
         */
        return Evaluation(
            ICCouponRedemptionRenderModel(
                contentEvent = contentEvent.asUCT(),
                onModalCollapsed = input.closeScreen,
            ),
            context.updates {
                // StartEventStream uses its data as the key, so it emits once for each distinct
                // event value and not again when evaluate reruns with the same event.
                onEvent(StartEventStream(apiResponseEvent)) {
                    trackRedemptionResult(it)
                }
            }
        )
    }

    private fun TransitionContext<Input, Unit>.trackRedemptionResult(
        event: UCE<ICCouponRedemptionData, ICRetryableException>,
    ): Transition.Result<Unit> {
        // Only a content result produces an effect; loading and error return none(), so no
        // analytics are sent for them.
        return when (val type = event.asLceType()) {
            is Type.Loading.UnitType -> none()
            is Type.Content -> transition(
                ICCouponRedemptionTrackRedemptionResultEffects(type.value, this@ICCouponRedemptionFormula)
            )
            is Type.Error -> none()
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
