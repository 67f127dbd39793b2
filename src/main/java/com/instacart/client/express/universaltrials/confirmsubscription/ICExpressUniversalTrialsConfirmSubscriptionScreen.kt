package com.instacart.client.express.universaltrials.confirmsubscription

import android.text.method.LinkMovementMethod
import android.view.View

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
import com.instacart.client.infotray.databinding.IcModuleRowInfoTrayHeroImageBinding
import com.instacart.client.pickupv4.databinding.IcPickupV4ScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.atoms.TextColor
import com.instacart.design.molecules.Button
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
    private val binding = IcPickupV4ScreenBinding.bind(rootView)

    private val renderLce: Renderer<UCT<ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel>>

    override val render: Renderer<ICExpressUniversalTrialsConfirmSubscriptionRenderModel>

    init {
        // The cast fails at construction if the root view is not an ICTopNavigationLayout; later
        // code relies on it for toViewParent and setCollapsed.
        rootView as ICTopNavigationLayout
        renderLce = ICLceRenderer.Builder(
            error = ICLoadingErrorScreen(view = rootView.toViewParent(parent = rootView)),
            showLoading = { show -> binding.noRetailersSubtitle.isVisible = show }
        ).apply {
            axMessenger = ICLoadingAccessibilityMessenger(
                axSink = accessibilitySink,
                messages = ICLceAccessibilityMessages.create(rootView.context)
            )
        }.build { model: ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel ->
            accessibilitySink.focus(rootView)

            with(binding) {
                (addressCard as ICTopNavigationLayout).setNavigationOnClickListener { model.onBackPressed.invoke() }

                // Keep the scrolling content clear of the footer
                if (bottomSheet.isLaidOut && !bottomSheet.isLayoutRequested) {
                    // Bottom padding equals the footer's measured height so the last scrolling
                    // content can scroll above the footer rather than sit behind it.
                    noRetailersSubtitle.setPaddingRelative(
                        noRetailersSubtitle.paddingStart,
                        noRetailersSubtitle.paddingTop,
                        noRetailersSubtitle.paddingEnd,
                        bottomSheet.measuredHeight
                    )
                } else {
                    // The footer has no measured height before its first layout, so the padding is
                    // applied once layout finishes instead of using a zero height.
                    bottomSheet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // The listener removes itself before applying the padding, so it runs
                            // once per render that found the footer unmeasured; rendering again
                            // before layout adds another one-shot listener.
                            view.removeOnLayoutChangeListener(this)
                            noRetailersSubtitle.setPaddingRelative(
                                noRetailersSubtitle.paddingStart,
                                noRetailersSubtitle.paddingTop,
                                noRetailersSubtitle.paddingEnd,
                                view.measuredHeight
                            )
                        }
                    })
                }

                val footerButton = rootContainer as Button
                footerButton.setButtonText(model.data.cta.text)
                // The button stays enabled while loading as well as when enabled; only other
                // states disable it.
                footerButton.isEnabled = model.footerButtonLoadingState == ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel.CtaButtonState.LOADING ||
                    model.footerButtonLoadingState == ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel.CtaButtonState.ENABLED
                // Loading is shown only in the LOADING state, so an enabled button with no spinner
                // means ENABLED.
                footerButton.setLoading(model.footerButtonLoadingState == ICExpressUniversalTrialsConfirmSubscriptionScreenRenderModel.CtaButtonState.LOADING)
                footerButton.setOnClick(model.onPurchaseMembershipSelected)

                // A non-empty chargeText takes priority; chargeTextFormatted is used only when
                // chargeText is empty.
                val chargeTextToShow = if (model.data.chargeText.isNotEmpty()) model.data.chargeText else model.data.chargeTextFormatted

                model.data.topImage.toCoilNonItemImage().apply(icon)
                (standardViews as IcModuleRowInfoTrayHeroImageBinding).icInfoTrayRowTitle.setFormattedText(model.data.planDetails.title)
                (standardViews as IcModuleRowInfoTrayHeroImageBinding).icInfoTrayRowBody.setFormattedText(model.data.planDetails.price)
                (statusViews as ICTextView).setFormattedText(model.data.header)
                (icPickupV4ScreenRoot as ICTextView).setFormattedText(model.data.body)
                (address as ICTextView).setFormattedText(chargeTextToShow)
                (noRetailersTitle as ICTextView).setFormattedText(model.data.disclaimer)

                // Only unit loading, throwable error and content states are expected here; any
                // other state throws from the else branch.
                when (val snapshot = model.selectedPaymentMethod.asLceType()) {
                    is Type.Loading.UnitType -> {
                        // While the payment method loads, both the payment summary group and the
                        // payment action row are hidden.
                        noRetailersGroup.isVisible = false
                        carouselBack.isVisible = false
                    }
                    is Type.Error.ThrowableType -> {
                        // On error the summary group is hidden, but the row still shows an
                        // add-payment action so the user can recover.
                        noRetailersGroup.isVisible = false
                        carouselBack.isVisible = true
                        (carouselBack as RowView).setConfiguration(
                            RowBuilder(
                                textStyleLeading = R.style.ds_body_medium_1,
                                textStyleTrailing = R.style.ds_body_medium_2
                            ).apply {
                                leading(
                                    label(
                                        text = carouselBack.rootView.context.resources.getString(R.string.ic__express_universal_trials_confirm_subscription_add_payment_method),
                                        color = TextColor.ACTION
                                    ),
                                    Row.LeadingOption.Selectable {
                                        // Both the add and change actions send the same data: no
                                        // preselected tracking prop, no subscription payment
                                        // method, and shouldPurchase false, so choosing a method
                                        // never triggers a purchase.
                                        model.onAddPaymentMethodSelected.invoke(
                                            ICExpressUniversalTrialsSelectPaymentData(
                                                existingPaymentMethodData = ICSelectPaymentData(preSelectedTrackingProp = null),
                                                subscriptionPaymentMethod = null,
                                                shouldPurchase = false
                                            )
                                        )
                                    }
                                )
                            }.build("")
                        )
                    }
                    is Type.Content -> {
                        val paymentMethod = snapshot.value
                        // Content shows the summary group with the method's first line and offers
                        // a change action instead of add.
                        noRetailersGroup.isVisible = true
                        (map as ICNonActionTextView).text = paymentMethod.firstLine
                        carouselBack.isVisible = true
                        (carouselBack as RowView).setConfiguration(
                            RowBuilder(
                                textStyleLeading = R.style.ds_body_medium_1,
                                textStyleTrailing = R.style.ds_body_medium_2
                            ).apply {
                                leading(
                                    label(
                                        text = carouselBack.rootView.context.resources.getString(R.string.ic__express_universal_trials_confirm_subscription_change_payment_method),
                                        color = TextColor.ACTION,
                                        textStyle = R.font.ds_semibold
                                    ),
                                    Row.LeadingOption.Selectable {
                                        model.onAddPaymentMethodSelected.invoke(
                                            ICExpressUniversalTrialsSelectPaymentData(
                                                existingPaymentMethodData = ICSelectPaymentData(preSelectedTrackingProp = null),
                                                subscriptionPaymentMethod = null,
                                                shouldPurchase = false
                                            )
                                        )
                                    }
                                )
                            }.build("")
                        )
                    }
                    else -> {
                        throw IllegalStateException("this should not happen: $snapshot")
                    }
                }
            }
        }

        // Error events are dropped before reaching the LCE renderer, so the error screen is never
        // shown from here and the last rendered state stays on screen.
        render = Renderer<ICExpressUniversalTrialsConfirmSubscriptionRenderModel> { model ->
            if (model.contentEvent.isError) return@Renderer
            renderLce.invoke(model.contentEvent)
        }

        // The navigation layout starts collapsed once at construction; renders never change this.
        rootView.setCollapsed(true)

        // A link movement method makes links inside the formatted texts clickable; it is set once
        // here because renders only replace the text.
        listOf(
            binding.statusViews as ICTextView,
            binding.icPickupV4ScreenRoot as ICTextView,
            (binding.standardViews as IcModuleRowInfoTrayHeroImageBinding).icInfoTrayRowTitle,
            (binding.standardViews as IcModuleRowInfoTrayHeroImageBinding).icInfoTrayRowBody,
            binding.address as ICTextView,
            binding.noRetailersTitle as ICTextView
        ).forEach { view -> view.movementMethod = LinkMovementMethod.getInstance() }
    }
}
