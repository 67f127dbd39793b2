/*
 * Builds the auth home screen from a child layout formula, turning its loading, content or error
 * event into a render model with a value-prop carousel, retailer logo, high-contrast switch, login
 * and signup buttons, and a become-shopper footer row. Each interactive element's callback runs a
 * transition that records an analytics event and then calls one of the navigation lambdas from
 * Input. Two start streams run side effects alongside rendering. One records landing and
 * flow-start analytics, and the other sends the user to login once the layout loads if the coupon
 * deeplink store holds a non-blank coupon code.
 */
package com.instacart.client.authv4.home

import android.view.Gravity
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.layout.ICAuthLayoutFormula
import com.instacart.client.authv4.data.layout.mapNotNullKeyPiece
import com.instacart.client.authv4.data.layout.toTextTemplate
import com.instacart.client.authv4.home.ICAuthHomeRenderModel.Content
import com.instacart.client.authv4.home.ICAuthHomeRenderModel.RetailerLogo
import com.instacart.client.authv4.home.ICAuthHomeRenderModel.ValueProp
import com.instacart.client.authv4.home.ICAuthHomeRenderModel.ValueProps
import com.instacart.client.authv4.home.analytics.ICAuthHomeAnalytics
import com.instacart.client.authv4.home.ui.ICAccessibilitySwitchRenderModel
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowRenderModel
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore
import com.instacart.client.logging.ICLog
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.molecules.Button
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.library.util.isNotNullOrBlank
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCT
import javax.inject.Inject

class ICAuthHomeFormula @Inject constructor(
    private val layoutFormula: ICAuthLayoutFormula,
    private val analytics: ICAuthHomeAnalytics,
    private val couponRedemptionPendingDeeplinkStore: ICCouponRedemptionPendingDeeplinkStore
) : Formula<ICAuthHomeFormula.Input, ICAuthHomeFormula.State, ICAuthHomeRenderModel>() {
    /**
     * Navigation and prompt lambdas are only invoked inside transitions, after the matching
     * analytics call has been recorded.
     */
    data class Input(
        val isHighContrastOn: Boolean,
        val promptHighContrastSwitch: () -> Unit,
        val navigateToLogin: (layout: ICAuthLayoutOutput) -> Unit,
        val navigateToBecomeShopper: () -> Unit,
        val navigateToGetStarted: () -> Unit
    )

    /**
     * Seeded once from Input in initialState. The toggle callback below returns a transition
     * without a new state, so this flag keeps its seeded value.
     */
    data class State(
        val isHighContrastOn: Boolean
    )

    override fun initialState(input: Input): State = State(isHighContrastOn = input.isHighContrastOn)

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAuthHomeRenderModel> {
        val snapshot = this
        /**
         * The child formula runs with Unit input. Its output event is read twice: here to build
         * the render model, and below as the key of the deeplink stream.
         */
        val layoutOutput = snapshot.context.child(layoutFormula, Unit)
        /**
         * Loading and Error are passed through unchanged because they carry no layout value. Only
         * Content is mapped, and any other type throws.
         */
        val content: UCE<Content, ICRetryableException> = when (val layoutType = layoutOutput.event.asLceType()) {
            is Type.Loading.UnitType -> layoutType
            is Type.Content -> {
                val layout = layoutType.value
                val retailerName = layout.config.siteName
                // Only the literal "{retailer}" token in subheaders is replaced, at every
                // occurrence. For example, "Save at {retailer}" with siteName "Acme" becomes "Save
                // at Acme". Headers are not substituted.
                val valueProps = layout.home.valueProps.map {
                    ValueProp(
                        header = it.header,
                        subheader = it.subheader.replace("{retailer}", retailerName),
                        imageUrlLightMode = it.imageUrlLightMode,
                        imageUrlDarkMode = it.imageUrlDarkMode,
                        imageAltText = it.imageAltText
                    )
                }
                Type.Content(
                    Content(
                        valueProps = ValueProps(
                            props = valueProps,
                            onShowCarouselPage = snapshot.context.eventCallback { index: Int ->
                                transition {
                                    analytics.trackCarouselPageView(position = index)
                                }
                            }
                        ),
                        retailerLogo = RetailerLogo(
                            url = layout.config.retailerLogoUrl,
                            altText = layout.config.siteName
                        ),
                        highContrastSwitch = ICAccessibilitySwitchRenderModel(
                            isOn = snapshot.state.isHighContrastOn,
                            onToggle = snapshot.context.callback {
                                // The analytics event is tracked before the prompt is shown. The
                                // prompt, not this formula, decides whether high contrast changes.
                                transition {
                                    analytics.trackHighContrastButtonPress()
                                    input.promptHighContrastSwitch()
                                }
                            }
                        ),
                        loginButton = ICButtonRenderModel(
                            style = Button.Style.SECONDARY,
                            text = layout.home.loginButton,
                            onTap = snapshot.context.callback {
                                transition {
                                    analytics.trackLoginButtonPress()
                                    // The full loaded layout is handed to the login destination,
                                    // so login reuses this evaluation's layout rather than loading
                                    // it again.
                                    input.navigateToLogin(layout)
                                }
                            }
                        ),
                        signupButton = ICButtonRenderModel(
                            style = Button.Style.PRIMARY,
                            text = layout.home.signupButton,
                            onTap = snapshot.context.callback {
                                transition {
                                    analytics.trackSignupButtonPress()
                                    input.navigateToGetStarted()
                                }
                            }
                        ),
                        becomeShopper = ICAuthActionableRowRenderModel(
                            textTemplate = layout.home.footer.toTextTemplate(),
                            textGravity = Gravity.CENTER,
                            actions = layout.home.footer.mapNotNullKeyPiece { piece ->
                                val token = "{${piece.key}}"
                                ICAuthActionableRowRenderModel.Action(
                                    key = token,
                                    value = piece.value,
                                    onTap = snapshot.context.callback {
                                        // Only the "{shopper_link}" token navigates. Any other key
                                        // only logs an IllegalStateException, so the tap does
                                        // nothing visible.
                                        when (token) {
                                            "{shopper_link}" -> {
                                                transition {
                                                    analytics.trackShopperButtonPress()
                                                    input.navigateToBecomeShopper()
                                                }
                                            }

                                            else -> {
                                                transition {
                                                    ICLog.e(IllegalStateException("Failed to perform tap action for key: $token"))
                                                }
                                            }
                                        }
                                    }
                                )
                            },
                            id = "auth_home_become_a_shopper"
                        )
                    )
                )
            }

            is Type.Error -> layoutType
            else -> throw IllegalStateException("this should not happen: $layoutType")
        }
        /**
         * The mapped loading/content/error value is converted into the render model's event type.
         */
        val renderModel = ICAuthHomeRenderModel(contentEvent = content.asUCT())
        val updates = snapshot.context.updates {
            // The key is the constant Unit, so this stream fires once when the formula starts. It
            // records the landing, flow-start and step-view events in that order.
            onEvent(StartEventStream(Unit)) {
                transition {
                    analytics.trackLanding()
                    analytics.trackFlowStart()
                    analytics.trackFlowStepView()
                }
            }

            // Goes straight to login once the layout is loaded if a coupon deeplink is pending.
            val streamInput = input
            // Keyed by the layout event, so the stream restarts whenever that event changes, for
            // example from loading to content. Loading and Error produce no transition.
            onEvent(StartEventStream(layoutOutput.event)) { event ->
                when (val type = event.asLceType()) {
                    is Type.Loading.UnitType, is Type.Error -> none()

                    is Type.Content -> {
                        val layout = type.value
                        transition {
                            // The store is read when the transition runs, not during evaluation. A
                            // null deeplink gives a null code, which fails isNotNullOrBlank, so
                            // there is no navigation.
                            val couponCode = couponRedemptionPendingDeeplinkStore.deeplink?.couponCode
                            if (couponCode.isNotNullOrBlank()) {
                                streamInput.navigateToLogin(layout)
                            }
                        }
                    }

                    else -> throw IllegalStateException("this should not happen: $type")
                }
            }
        }

        /**
         * Updates are returned with the render model so the formula runtime can start the two
         * streams declared above.
         */
        return Evaluation(
            renderModel = renderModel,
            updates = updates
        )
    }
}
