/*
 * Shows a subscription confirmation screen. Each model passed to render has its contentEvent
 * forwarded to an LCE renderer, which shows a loading or error screen or the content views. The
 * content step fills the text and image views from model.data, sets the footer button's enabled
 * and loading state, and switches the payment row on the state of selectedPaymentMethod. User
 * actions (back, purchase, add or change payment) go to lambdas on the current model. Views looks
 * up every child view once at construction, and the root view must be an ICTopNavigationLayout.
 */
package com.instacart.client.express.universaltrials.confirmsubscription

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView

import androidx.core.view.isVisible

import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.modules.text.isNotEmpty
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsConfirmSubscriptionRenderModel
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsSelectPaymentData
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.atoms.TextColor
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.Footer
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.design.view.setOnClick
import com.instacart.formula.Renderer
import com.instacart.formula.RenderView
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

internal class ICExpressUniversalTrialsConfirmSubscriptionScreen(
    override val rootView: View,
    private val accessibilitySink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICExpressUniversalTrialsConfirmSubscriptionRenderModel> {
    /**
     * Property initializers run before init, so this cast is where a root that is not an
     * ICTopNavigationLayout first throws ClassCastException.
     */
    private val binding = Views(rootView as ICTopNavigationLayout)

    /**
     * Assigned once in init; it takes the LCE-wrapped screen model and decides between the
     * loading/error screen and the content block below.
     */
    private val renderLce: Renderer<UCT<ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel>>

    /**
     * The public entry point; it only unwraps contentEvent and hands it to renderLce.
     */
    override val render: Renderer<ICExpressUniversalTrialsConfirmSubscriptionRenderModel>

    init {
        // Smart-casts rootView for the rest of init, which setCollapsed and toViewParent below
        // depend on.
        rootView as ICTopNavigationLayout
        // The loading/error screen is attached to the root's parent, and showContent only toggles
        // the scroll area, so the footer and top navigation stay as they are.
        renderLce = ICLceRenderer.Builder(
            lceScreen = ICLoadingErrorScreen(rootView.toViewParent()),
            showContent = { show -> binding.scrollContent.isVisible = show }
        ).apply {
            // Loading and error states are announced through the accessibility sink, using
            // messages resolved from the root view's context.
            axMessenger = ICLoadingAccessibilityMessenger(
                axSink = accessibilitySink,
                messages = ICLceAccessibilityMessages.create(rootView.context)
            )
        }.build<ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel> { model ->
            accessibilitySink.focus(rootView)

            // Runs for every content model and overwrites all view state, so each branch below
            // sets visibility on both payment views rather than relying on earlier renders.
            with(binding) {
                // Reset on each render so back always calls the newest model's callback, not one
                // captured earlier.
                topNavigation.setNavigationOnClickListener { model.onBackPressed.invoke() }

                // Keep the scrolling content clear of the footer
                if (footer.isLaidOut && !footer.isLayoutRequested) {
                    // The footer's size is already current here; a 120 px footer gives the scroll
                    // content 120 px of bottom padding so its last rows can scroll above the
                    // footer.
                    scrollContent.setPaddingRelative(
                        scrollContent.paddingStart,
                        scrollContent.paddingTop,
                        scrollContent.paddingEnd,
                        footer.measuredHeight
                    )
                } else {
                    // Before the footer is measured its height is not usable, so the padding waits
                    // for its next layout pass.
                    footer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // Removing itself first makes the listener one-shot, so later footer
                            // layouts do not reset the padding again.
                            view.removeOnLayoutChangeListener(this)
                            scrollContent.setPaddingRelative(
                                scrollContent.paddingStart,
                                scrollContent.paddingTop,
                                scrollContent.paddingEnd,
                                view.measuredHeight
                            )
                        }
                    })
                }

                footerButton.setButtonText(model.data.cta.text)
                // LOADING still counts as enabled and only adds the spinner; any state other than
                // LOADING or ENABLED disables the button.
                footerButton.isEnabled = model.footerButtonLoadingState == ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel.CtaButtonState.LOADING ||
                    model.footerButtonLoadingState == ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel.CtaButtonState.ENABLED
                footerButton.setLoading(model.footerButtonLoadingState == ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel.CtaButtonState.LOADING)
                // Rebinding each render keeps the purchase click tied to the current model.
                footerButton.setOnClick(model.onPurchaseMembershipSelected)

                // chargeText is shown when it passes isNotEmpty; otherwise the screen falls back
                // to chargeTextFormatted.
                val chargeTextToShow = if (model.data.chargeText.isNotEmpty()) model.data.chargeText else model.data.chargeTextFormatted

                // Loads data.topImage into topImage through the Coil image helper.
                model.data.topImage.toCoilNonItemImage().apply(topImage)
                planTitle.setFormattedText(model.data.planDetails.title)
                planPrice.setFormattedText(model.data.planDetails.price)
                header.setFormattedText(model.data.header)
                body.setFormattedText(model.data.body)
                chargeText.setFormattedText(chargeTextToShow)
                disclaimer.setFormattedText(model.data.disclaimer)

                // The payment state is handled apart from the screen-level LCE, so the rest of the
                // screen can show while the payment method is still loading or has failed.
                when (val snapshot = model.selectedPaymentMethod.asLceType()) {
                    is Type.Loading.UnitType -> {
                        // While loading, neither the method name nor its action row is shown.
                        paymentSummary.isVisible = false
                        paymentAction.isVisible = false
                    }
                    is Type.Error.ThrowableType -> {
                        // On an error no current method is shown, and the row offers to add a
                        // payment method instead.
                        paymentSummary.isVisible = false
                        paymentAction.isVisible = true
                        paymentAction.setConfiguration(
                            RowBuilder(
                                leadingLabelStyle = R.style.ds_body_medium_1,
                                trailingLabelStyle = R.style.ds_body_medium_2
                            ).apply {
                                leading(
                                    label(
                                        text = paymentAction.rootView.context.resources.getString(R.string.ic__express_universal_trials_confirm_subscription_add_payment_method),
                                        color = TextColor.ACTION
                                    ),
                                    Row.LeadingOption.Selectable {
                                        // Starts payment selection with a default
                                        // ICSelectPaymentData and the flag set to false.
                                        model.onAddPaymentMethodSelected.invoke(
                                            ICExpressUniversalTrialsSelectPaymentData(
                                                data = ICSelectPaymentData(),
                                                shouldCreateNewExpressSubscriptionPostSelection = false
                                            )
                                        )
                                    }
                                )
                            }.build("")
                        )
                    }
                    is Type.Content -> {
                        // Content holds the selected method, whose first line is shown above a
                        // change action.
                        val selectedMethod = snapshot.value
                        paymentSummary.isVisible = true
                        paymentMethod.text = selectedMethod.getFirstLine()
                        paymentAction.isVisible = true
                        paymentAction.setConfiguration(
                            RowBuilder(
                                leadingLabelStyle = R.style.ds_body_medium_1,
                                trailingLabelStyle = R.style.ds_body_medium_2
                            ).apply {
                                leading(
                                    label(
                                        text = paymentAction.rootView.context.resources.getString(R.string.ic__express_universal_trials_confirm_subscription_change_payment_method),
                                        color = TextColor.ACTION,
                                        fontStyleOverride = R.font.ds_semibold
                                    ),
                                    Row.LeadingOption.Selectable {
                                        // Changing the method calls the same callback with the
                                        // same arguments as adding one on the error path.
                                        model.onAddPaymentMethodSelected.invoke(
                                            ICExpressUniversalTrialsSelectPaymentData(
                                                data = ICSelectPaymentData(),
                                                shouldCreateNewExpressSubscriptionPostSelection = false
                                            )
                                        )
                                    }
                                )
                            }.build("")
                        )
                    }
                    else -> {
                        // Any snapshot type other than these three is treated as impossible and
                        // crashes rendering with the snapshot in the message.
                        throw IllegalStateException("this should not happen: $snapshot")
                    }
                }
            }
        }

        // Every event, errors included, reaches the LCE renderer, so a failed load shows the error
        // screen with its retry.
        render = Renderer<ICExpressUniversalTrialsConfirmSubscriptionRenderModel> { model ->
            renderLce.invoke(model.contentEvent)
        }

        // The top navigation starts collapsed when the screen is built.
        rootView.setCollapsed(true)

        // LinkMovementMethod lets tapped link spans in these formatted texts fire; paymentMethod
        // is left out and does not get it.
        listOf(
            binding.header,
            binding.body,
            binding.planTitle,
            binding.planPrice,
            binding.chargeText,
            binding.disclaimer
        ).forEach { view -> view.movementMethod = LinkMovementMethod.getInstance() }
    }

    /**
     * The views of ic__express_universal_trials_confirm_subscription_screen.
     */
    private class Views(val topNavigation: ICTopNavigationLayout) {
        /**
         * Every lookup runs once against the top navigation layout, and the renders above reuse
         * the references.
         */
        val scrollContent: View = topNavigation.findViewById(R.id.scroll_view)
        val topImage: ImageView = topNavigation.findViewById(R.id.image)
        val header: ICTextView = topNavigation.findViewById(R.id.header)
        val planTitle: ICTextView = topNavigation.findViewById(R.id.title)
        val planPrice: ICTextView = topNavigation.findViewById(R.id.price)
        val body: ICTextView = topNavigation.findViewById(R.id.body)
        val paymentSummary: View = topNavigation.findViewById(R.id.existing_payment_method_group)
        val paymentMethod: ICNonActionTextView = topNavigation.findViewById(R.id.payment_method_name)
        val paymentAction: RowView = topNavigation.findViewById(R.id.modify_payment_button)
        val chargeText: ICTextView = topNavigation.findViewById(R.id.charge_text)
        val disclaimer: ICTextView = topNavigation.findViewById(R.id.disclaimer)
        val footer: Footer = topNavigation.findViewById(R.id.footer_container)
        val footerButton: Button = topNavigation.findViewById(R.id.footer_button)
    }
}
