/*
 * Renders a multi-step subscription confirmation screen from a render model whose content arrives
 * as an event. The `render` property hands each non-error event to an LCE renderer. On content,
 * that renderer runs one block that picks a single step by checking `introData`,
 * `planSelectorData`, `purchaseData` and `postSubscriptionData` in that order. Each step hides the
 * other steps' containers, shows its own, fills text, images and lists, and wires the shared
 * footer button `carrot` to that step's callback. The two list adapters and the LCE renderer are
 * built once per screen and reused on every render, so each render only pushes new data into them.
 */
package com.instacart.client.confirmsubscription

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.ICExpressToolkitSelectedPlanRenderModel
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.express.modules.ICExpressPurchaseModalPaymentDetailsModuleData
import com.instacart.client.api.express.modules.ICNonMemberAccountPlanSelectorData
import com.instacart.client.api.express.modules.selectedPlan
import com.instacart.client.barcodescanner.databinding.IcScannerBinding
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.util.toCoilNonItemImage
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.delegates.ICExpressToolkitLandingDelegateFactory
import com.instacart.client.delegates.ICExpressToolkitPlanCardDelegateFactory
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsSelectPaymentData
import com.instacart.client.expresspartnershiptoolkit.databinding.IcExpressPartnershipToolkitPaymentDetailsScreenBinding
import com.instacart.client.minibrowse.databinding.IcMiniBrowseCardBinding
import com.instacart.client.recipes.ui.databinding.IcImageRecipeCardLockupBinding
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontTextSwitchBinding
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

/**
 * Lives for as long as `rootView`. `accessibilitySink` serves two purposes: it carries loading
 * announcements, and it moves focus to the top navigation on every content render.
 */
class ICExpressToolkitConfirmSubscriptionScreen(
    override val rootView: View,
    val accessibilitySink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICExpressToolkitConfirmSubscriptionRenderModel> {
    /**
     * Every view is reached through this binding's fields and cast to the type the code expects.
     * If the layout holds a different view type under a field, the cast throws
     * `ClassCastException` during render.
     */
    private val binding = IcMiniBrowseCardBinding.bind(rootView)

    /**
     * Feeds the plan cards in the plan selector step. It is kept across renders, so a new
     * selection only calls `applyChanges` with fresh card models.
     */
    private val planChooserPlansRecyclerAdapter = ICSimpleDelegatingAdapter.build(
        ICExpressToolkitPlanCardDelegateFactory().createDelegate()
    )
    /**
     * Feeds one row per formatted subheader in the intro step; it is reused across renders like
     * the plan adapter.
     */
    private val landingRecyclerAdapter = ICSimpleDelegatingAdapter.build(
        ICExpressToolkitLandingDelegateFactory().createDelegate()
    )

    /**
     * The loading/error screen is attached to the parent of `rootView`. The lambda passed to
     * `build` receives the content model and draws whichever step it carries.
     */
    private val renderLce = ICLceRenderer.Builder(
        ICLoadingErrorScreen(rootView.toViewParent()),
        { }
    ).apply {
        // Loading announcements go through the same `accessibilitySink` the screen uses for focus,
        // with message text built from the root view's context.
        axMessenger = ICLoadingAccessibilityMessenger(
            accessibilitySink,
            ICLceAccessibilityMessages.create(rootView.context)
        )
    }.build { renderModel: ICExpressToolkitConfirmSubscriptionScreenRenderModel ->
        accessibilitySink.focus(binding.rootView as ICTopNavigationLayout)
        (binding.rootView as ICTopNavigationLayout).setNavigationOnClickListener {
            // The listener is set again on every render, so back always calls the `onBackPressed`
            // of the latest model rather than a stale one.
            renderModel.onBackPressed()
        }
        // Only the first non-null step field is drawn: if both `introData` and `purchaseData` are
        // set, the intro wins. If all four are null, only focus and the back listener are updated,
        // and views from the previous step stay as they were.
        if (renderModel.introData != null) {
            (binding.image4 as IcExpressPartnershipToolkitPaymentDetailsScreenBinding).rootView.isVisible = false
            (binding.title as IcImageRecipeCardLockupBinding).root.isVisible = false
            ((binding.titleLoading as IcStorefrontTextSwitchBinding).rootView as ConstraintLayout).isVisible = false

            // When the logo is null, nothing is loaded and the image view keeps whatever it showed
            // before.
            renderModel.introData?.expressLogo?.let {
                it.toCoilNonItemImage().apply((binding.image2 as IcScannerBinding).icScanPreview as ImageView)
            }
            // Bottom padding is set to the footer's measured height at the next pre-draw, after
            // layout has measured it. For example, a 120px footer gives 120px of padding, so the
            // last scrolled rows can move above the footer instead of under it.
            val footerContainer = binding.guideline as ConstraintLayout
            // Keep the scrolling content clear of the footer.
            footerContainer.doOnPreDraw {
                ((binding.image2 as IcScannerBinding).icScanClose as NestedScrollView).updatePaddingRelative(
                    bottom = footerContainer.measuredHeight
                )
            }
            (binding.carrot as Button).apply {
                // The label is read through safe calls and may be null when `primaryAction` is
                // missing.
                setButtonText(renderModel.introData?.primaryAction?.label)
                setLoading(false)
                setEnabled(true)
                // The action is read when the click happens. If `primaryAction` or its `action` is
                // null, the click does nothing.
                ViewUtils.setOnClick(this) {
                    renderModel.introData?.primaryAction?.action?.let { action ->
                        renderModel.onContinuePressed(action)
                    }
                }
            }
            (binding.image3 as Button).apply {
                setButtonText(renderModel.introData?.optionalDismissAction?.label)
                // The dismiss button reuses `onBackPressed`, so it behaves exactly like the
                // navigation back arrow.
                ViewUtils.setOnClick(this, renderModel.onBackPressed)
            }

            // Each formatted subheader becomes one landing row. A null list maps to an empty list,
            // which clears rows left from an earlier render.
            val landingRenderModels = renderModel.introData?.formattedSubheaderList?.map {
                ICExpressToolkitLandingRenderModel(it)
            } ?: emptyList()
            with(binding.image2 as IcScannerBinding) {
                (rootView as NestedScrollView).isVisible = true
                (icScanAlert as ICTextView).setFormattedText(renderModel.introData?.header)

                (statusBar as RecyclerView).layoutManager =
                    ICLinearLayoutManager(this@ICExpressToolkitConfirmSubscriptionScreen.rootView.context)
                (statusBar as RecyclerView).adapter = landingRecyclerAdapter
                // The adapter is assigned before `applyChanges`, so the new rows land in the list
                // that is on screen.
                landingRecyclerAdapter.applyChanges(landingRenderModels)
                (icScanBoxStart as ICTextView).setFormattedText(renderModel.introData?.formattedTermsAndConditionsHeader)
                (icScanBoxStart as ICTextView).movementMethod = LinkMovementMethod.getInstance()
                (icScanBoxEnd as ICTextView).setFormattedText(renderModel.introData?.termsAndConditions)
                (icScanBoxEnd as ICTextView).movementMethod = LinkMovementMethod.getInstance()
            }
            (binding.image3 as Button).apply {
                setButtonText(renderModel.introData?.optionalDismissAction?.label)
                // Other steps hide this dismiss button, so the intro step has to make it visible
                // again.
                isVisible = true
                ViewUtils.setOnClick(this, renderModel.onBackPressed)
            }
            (binding.carrot as Button).apply {
                setButtonText(renderModel.introData?.primaryAction?.label)
                setLoading(false)
                setEnabled(true)
                ViewUtils.setOnClick(this) {
                    renderModel.introData?.primaryAction?.action?.let { action ->
                        renderModel.onContinuePressed(action)
                    }
                }
            }
        } else if (renderModel.planSelectorData != null) {
            (binding.image3 as Button).isVisible = false
            ((binding.image2 as IcScannerBinding).rootView as NestedScrollView).isVisible = false
            (binding.image4 as IcExpressPartnershipToolkitPaymentDetailsScreenBinding).rootView.isVisible = false
            ((binding.titleLoading as IcStorefrontTextSwitchBinding).rootView as ConstraintLayout).isVisible = false
            // Inside this block `data` is non-null, so the title, primary action and plans are
            // read without safe calls.
            renderModel.planSelectorData?.let { data ->
                with(binding.title as IcImageRecipeCardLockupBinding) {
                    // Shows the plan selector container; every other step hides it.
                    root.isVisible = true
                    (rowThirdLine as ICTextView).setFormattedText(data.title)

                    with(binding.carrot as Button) {
                        // Unlike the intro step, `primaryAction` and its `action` are read without
                        // null checks here.
                        setButtonText(data.primaryAction.label)
                        setLoading(false)
                        setEnabled(true)
                        ViewUtils.setOnClick(this) {
                            // Continue passes the primary action as captured at bind time. It does
                            // not depend on which plan card is selected.
                            renderModel.onContinuePressed(data.primaryAction.action)
                        }
                    }

                    (image as RecyclerView).layoutManager =
                        ICLinearLayoutManager(this@ICExpressToolkitConfirmSubscriptionScreen.rootView.context)
                    (image as RecyclerView).adapter = planChooserPlansRecyclerAdapter
                    // Reports a selection on every render: the saved `planSelectedId` if present,
                    // otherwise `defaultPlanId`. For example, a null `planSelectedId` with default
                    // "p2" calls `onPlanSelected("p2")`.
                    renderModel.onPlanSelected(renderModel.planSelectedId ?: renderModel.planSelectorData.defaultPlanId)

                    // The selected flag on each card comes from this model's `planSelectedId`, not
                    // from the id just passed to `onPlanSelected`. A selection made on this render
                    // shows on a later render.
                    val planSelectedId = renderModel.planSelectedId
                    // One click lambda is shared by all cards; each click reports that card's own
                    // id.
                    val onCardClick = { plan: ICNonMemberAccountPlanSelectorData.Plan -> renderModel.onPlanSelected(plan.id) }
                    planChooserPlansRecyclerAdapter.applyChanges(
                        data.plans.map { plan ->
                            ICExpressToolkitSelectedPlanRenderModel(
                                plan,
                                planSelectedId == plan.id,
                                onCardClick
                            )
                        }
                    )
                }
            }
        } else if (renderModel.purchaseData != null) {
            (binding.image3 as Button).isVisible = false
            ((binding.titleLoading as IcStorefrontTextSwitchBinding).rootView as ConstraintLayout).isVisible = false
            ((binding.image2 as IcScannerBinding).rootView as NestedScrollView).isVisible = false
            (binding.title as IcImageRecipeCardLockupBinding).root.isVisible = false

            val data = renderModel.purchaseData ?: ICExpressPurchaseModalPaymentDetailsModuleData.EMPTY
            // The plan shown in the price, charge text, disclaimer and footer label is the one
            // `selectedPlan` resolves for `planSelectedId`.
            val plan = data.selectedPlan(renderModel.planSelectedId)

            // Pads the payment details content by the footer height, the same pre-draw approach as
            // the intro step, so the details can scroll clear of the footer.
            val footerContainer = binding.guideline as ConstraintLayout
            // Keep the payment details clear of the footer.
            footerContainer.doOnPreDraw {
               (binding.image4 as IcExpressPartnershipToolkitPaymentDetailsScreenBinding).content.updatePaddingRelative(
                   bottom = footerContainer.measuredHeight
               )
            }

            (binding.carrot as Button).apply {
                setButtonText(plan.cta.text)
                // Loading also counts as an allowed state. The button stays enabled while it shows
                // progress instead of greying out mid-purchase.
                val isLoading = renderModel.footerButtonLoadingState == ICExpressToolkitConfirmSubscriptionScreenRenderModel.CtaButtonState.LOADING
                // A visible card error disables the button whatever the loading state is. Without
                // one, the button is enabled only for `ENABLED` or `LOADING`, and any other state
                // disables it.
                setEnabled(!renderModel.paymentRenderModel.isCardErrorVisible && (renderModel.footerButtonLoadingState == ICExpressToolkitConfirmSubscriptionScreenRenderModel.CtaButtonState.ENABLED || isLoading))
                setLoading(isLoading)
                // Tapping starts the purchase through `onPurchaseMembershipSelected`. Only the
                // enabled flag above controls whether that tap is possible.
                ViewUtils.setOnClick(this, renderModel.onPurchaseMembershipSelected)
            }
            (binding.image4 as IcExpressPartnershipToolkitPaymentDetailsScreenBinding).apply {
                rootView.isVisible = true
                // The header comes from `purchaseData`; all other texts in this block come from
                // the resolved plan.
                title.setFormattedText(renderModel.purchaseData?.header)
                (priceContainer.list as ICNonActionTextView).setFormattedText(plan.planDetails.title)
                (priceContainer.icExploreTabScreenRoot as ICNonActionTextView).setFormattedText(plan.planDetails.price)
                chargeText.setFormattedText(plan.chargeText)
                disclaimer.setFormattedText(plan.formattedDisclaimer)
                // Link movement lets link spans in these five texts respond to taps.
                listOf<ICTextView>(
                    title,
                    chargeText,
                    disclaimer,
                    priceContainer.list as ICNonActionTextView,
                    priceContainer.icExploreTabScreenRoot as ICNonActionTextView
                ).forEach { it.movementMethod = LinkMovementMethod.getInstance() }
            }
            (binding.image4 as IcExpressPartnershipToolkitPaymentDetailsScreenBinding).apply {
                // The visibility and text of the error are both set on every render, so a cleared
                // error hides the message again.
                invalidCardTypeMessage.isVisible = renderModel.paymentRenderModel.isCardErrorVisible
                invalidCardTypeMessage.text = renderModel.paymentRenderModel.cardErrorText
                paymentMethodName.text = renderModel.paymentRenderModel.paymentMethodName
                existingPaymentMethodGroup.isVisible = renderModel.paymentRenderModel.isExistingPaymentMethodGroupVisible

                // Visibility, label resource, color and style of the modify-payment row all come
                // from this single render model.
                val modifyPaymentButtonRenderModel = renderModel.paymentRenderModel.modifyPaymentButtonState.modifyPaymentButtonRenderModel
                modifyPaymentButton.isVisible = modifyPaymentButtonRenderModel.isModifyPaymentButtonVisible
                // A null resource id gives an empty label, so `getString` is never called with a
                // missing id.
                val modifyPaymentButtonText = if (modifyPaymentButtonRenderModel.modifyPaymentButtonResourceId == null) "" else modifyPaymentButton.rootView.context.resources.getString(modifyPaymentButtonRenderModel.modifyPaymentButtonResourceId)
                modifyPaymentButton.setConfiguration(
                    RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2).apply {
                        leading(
                            label(
                                modifyPaymentButtonText,
                                modifyPaymentButtonRenderModel.modifyPaymentButtonColor,
                                modifyPaymentButtonRenderModel.modifyPaymentButtonStyle
                            ),
                            Row.LeadingOption.Selectable {
                                // Tapping the row asks to add a payment method, passing null
                                // payment data and a false flag.
                                renderModel.onAddPaymentMethodSelected(
                                    ICExpressUniversalTrialsSelectPaymentData(
                                        ICSelectPaymentData(null),
                                        null,
                                        false
                                    )
                                )
                            }
                        )
                    }.build("")
                )
            }
        } else if (renderModel.postSubscriptionData != null) {
            (binding.image3 as Button).isVisible = false
            ((binding.titleLoading as IcStorefrontTextSwitchBinding).textSwitchRightText as ConstraintLayout).isVisible = true
            (binding.image4 as IcExpressPartnershipToolkitPaymentDetailsScreenBinding).rootView.isVisible = false
            ((binding.image2 as IcScannerBinding).rootView as NestedScrollView).isVisible = false
            (binding.title as IcImageRecipeCardLockupBinding).root.isVisible = false

            // The image is loaded only when present; otherwise the icon keeps its previous
            // content.
            renderModel.postSubscriptionData?.image?.let {
                it.toCoilNonItemImage().apply((binding.titleLoading as IcStorefrontTextSwitchBinding).textSwitchLeftIcon as ImageView)
            }
            (binding.titleLoading as IcStorefrontTextSwitchBinding).apply {
                (textSwitchRightIcon as ICTextView).setFormattedText(
                    renderModel.postSubscriptionData?.text
                )
                (textSwitchRightGroup as ICTextView).setFormattedText(
                    renderModel.postSubscriptionData?.subtext
                )
            }
            (binding.carrot as Button).apply {
                // The CTA label and action both come from `postSubscriptionData.cta`, read through
                // safe calls.
                setButtonText(renderModel.postSubscriptionData?.cta?.text)
                setLoading(false)
                setEnabled(true)
                ViewUtils.setOnClick(this) {
                    // The action is read at click time; a missing `cta` or `action` makes the
                    // click do nothing.
                    renderModel.postSubscriptionData?.cta?.action?.let { action ->
                        renderModel.onContinueShoppingPressed(action)
                    }
                }
            }
        }
    }

    /**
     * Error events stop at the empty branch and never reach `renderLce`. Every other event,
     * whether loading or content, goes to `renderLce`.
     */
    override val render = Renderer<ICExpressToolkitConfirmSubscriptionRenderModel> { renderModel ->
        when {
            renderModel.contentEvent.isError() -> {
            }
            else -> {
                renderLce(renderModel.contentEvent)
            }
        }
    }

    /**
     * Collapses the top navigation once, when the screen is built and before any render runs.
     */
    init {
        (binding.rootView as ICTopNavigationLayout).setCollapsed(true)
    }
}
