/*
 * Turns a partnership confirm-subscription module into a vertical list of row render models, and
 * rebuilds that list whenever the selected payment method changes. createType subscribes to the
 * shared payment stream. For each distinct emission, the companion's createRenderModels rebuilds
 * the whole list in display order: header, value props, FAQ, plan price, payment method with an
 * add-or-change button, and charge text. Fixed-height space rows separate these parts. A click on
 * the button goes to the action delegate, and actions in the FAQ text go to the action handler
 * with the module bound in. The module data is the same on every rebuild; only the payment event
 * varies between lists.
 */
package com.instacart.client.express.modules

import arrow.core.partially1
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.express.modules.ICPartnershipConfirmSubscriptionFormModuleData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.express.account.member.model.ICFormattedTextBodyMedium2Model
import com.instacart.client.express.account.member.model.ICFormattedTextTitleLargeModel
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationHeaderAdapterDelegate
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationModifyPaymentButtonAdapterDelegate
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationPaymentMethodAdapterDelegateFactory
import com.instacart.client.express.account.nonmember.confirmation.delegate.ICExpressNonMemberAccountConfirmationPaymentTitleAdapterDelegate
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.express.actions.ICExpressActionHandler
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDivider
import com.instacart.design.atoms.Dimension
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * Holds the collaborators that createRenderModels reads through its provider argument: delegate
 * for payment button clicks, actionHandler for FAQ text actions, resourceLocator for the button
 * label, and the selected-payment stream that drives every rebuild.
 */
class ICExpressPartnershipConfirmSubscriptionFormProvider(
    private val delegate: ICExpressActionDelegate,
    private val actionHandler: ICExpressActionHandler,
    private val resourceLocator: ICResourceLocator,
    private val selectedPaymentMethodObservable: Observable<UCT<ICV3PaymentMethod?>>
) : ICModuleSectionProvider<ICPartnershipConfirmSubscriptionFormModuleData> {
    /**
     * Returns a section whose rows are recomputed on each stream emission; the lambda captures the
     * module, so every rebuilt list uses the same module data.
     */
    override fun createType(module: ICComputedModule<ICPartnershipConfirmSubscriptionFormModuleData>): ICModuleSection {
        // distinctUntilChanged drops an emission that compares equal to the one just before it, so
        // a repeated identical payment state does not produce a new list.
        return ICModuleSection.fromObservable(
            selectedPaymentMethodObservable.distinctUntilChanged().map { paymentMethodEvent ->
                createRenderModels(
                    provider = this@ICExpressPartnershipConfirmSubscriptionFormProvider,
                    module = module,
                    paymentMethodEvent = paymentMethodEvent
                )
            }
        )
    }

    /**
     * The builder lives in the companion, so it reaches instance state only through its explicit
     * provider parameter, which createType fills with the outer instance.
     */
    companion object {
        /**
         * Vertical gaps in dp, each added to the list as its own space row. horizontalMargin is
         * instead given to text models as side padding, and dividerSize is the divider's thickness
         * rather than a gap.
         */
        private val logoSpacing = Dimension.Dp(24)
        private val horizontalMargin = Dimension.Dp(16)
        private val titleSpacing = Dimension.Dp(12)
        private val subtitleSpacing = Dimension.Dp(24)
        private val valuePropSpacing = Dimension.Dp(8)
        private val valuePropEndSpacing = Dimension.Dp(24)
        private val faqSpacing = Dimension.Dp(24)
        private val dividerSize = Dimension.Dp(1)
        private val dividerSpacing = Dimension.Dp(12)
        private val confirmationSpacing = Dimension.Dp(16)
        private val paymentTitleSpacing = Dimension.Dp(16)
        private val paymentMethodSpacing = Dimension.Dp(24)
        private val bottomSpacing = Dimension.Dp(30)

        /**
         * The list is typed Any because it mixes space rows, a divider, formatted text models,
         * delegate render models, and the module's own logo and value-prop objects, which are
         * added as rows directly.
         */
        private fun createRenderModels(
            provider: ICExpressPartnershipConfirmSubscriptionFormProvider,
            module: ICComputedModule<ICPartnershipConfirmSubscriptionFormModuleData>,
            paymentMethodEvent: UCT<ICV3PaymentMethod?>
        ): List<Any> {
            // Header rows come first, six in all: logo, 24 dp gap, title, 12 dp gap, offer detail,
            // 24 dp gap. The header, payment title and selected-method row ids each get their own
            // prefix plus module.id, which keeps them distinct within one module and across
            // modules.
            return buildList {
                // header
                addAll(listOf(
                    module.data.expressAndPartnershipLogo,
                    ICSpaceAdapterDelegate.RenderModel(height = logoSpacing),
                    ICFormattedTextTitleLargeModel(
                        formattedText = module.data.formattedHeader,
                        horizontalMargin = horizontalMargin
                    ),
                    ICSpaceAdapterDelegate.RenderModel(height = titleSpacing),
                    ICFormattedTextBodyMedium2Model(
                        formattedText = module.data.formattedOfferDetail,
                        horizontalMargin = horizontalMargin
                    ),
                    ICSpaceAdapterDelegate.RenderModel(height = subtitleSpacing)
                ))
                // value prop section
                module.data.valueProps.forEachIndexed { index, valueProp ->
                    if (index == 0) {
                        // The first prop gets no gap above it because the 24 dp subtitle gap
                        // already separates it from the header. For three props the rows are
                        // prop0, 8 dp, prop1, 8 dp, prop2: five rows in total.
                        add(valueProp)
                    } else {
                        // Each later prop is preceded by its gap, so gaps sit only between props,
                        // never after the last one. An empty list adds no rows, leaving the 24 dp
                        // subtitle gap directly followed by the 24 dp end gap.
                        addAll(listOf(
                            ICSpaceAdapterDelegate.RenderModel(height = valuePropSpacing),
                            valueProp
                        ))
                    }
                }
                // footer
                addAll(listOf(
                    ICSpaceAdapterDelegate.RenderModel(height = valuePropEndSpacing),
                    ICFormattedTextBodyMedium2Model(
                        formattedText = module.data.faq,
                        horizontalMargin = horizontalMargin,
                        actionCallback = provider.actionHandler::handle.partially1(module)
                    ),
                    ICSpaceAdapterDelegate.RenderModel(height = faqSpacing),
                    ICDivider(size = dividerSize),
                    ICSpaceAdapterDelegate.RenderModel(height = dividerSpacing),
                    ICExpressNonMemberAccountConfirmationHeaderAdapterDelegate.RenderModel(
                        id = "header ${module.id}",
                        priceText = module.data.formattedPlan.planDetails.price,
                        subtitle = module.data.formattedPlan.planDetails.term
                    ),
                    ICSpaceAdapterDelegate.RenderModel(height = confirmationSpacing)
                ))
                // payment section
                addAll(listOfNotNull(
                    ICExpressNonMemberAccountConfirmationPaymentTitleAdapterDelegate.RenderModel(
                        id = "payment method title ${module.id}"
                    ),
                    ICSpaceAdapterDelegate.RenderModel(height = paymentTitleSpacing),
                    ICExpressNonMemberAccountConfirmationPaymentMethodAdapterDelegateFactory.RenderModel(
                        id = "selected payment method ${module.id}",
                        text = paymentMethodEvent.contentOrNull()?.getFirstLine() ?: ""
                    ),
                    if (!paymentMethodEvent.isLoading()) {
                        // Computed once per emission and captured by the click lambda, so the
                        // label and the action it triggers always agree within one list. The
                        // method row above falls back to an empty string whenever the event has no
                        // content.
                        val hasPaymentMethod = paymentMethodEvent.contentOrNull() != null
                        // While the event is loading this branch yields null and listOfNotNull
                        // drops it. The payment part then holds only the title, the 16 dp gap, the
                        // method row and the 24 dp gap.
                        ICExpressNonMemberAccountConfirmationModifyPaymentButtonAdapterDelegate.RenderModel(
                            id = "add payment method button ${module.id}",
                            text = provider.resourceLocator.getString(
                                if (hasPaymentMethod) {
                                    R.string.ic__express_non_member_account_confirmation_change_payment_method
                                } else {
                                    R.string.ic__express_add_payment_method
                                }
                            ),
                            onClick = {
                                if (hasPaymentMethod) {
                                    // With a method present, the click asks the delegate to select
                                    // a payment method. Its arguments are fixed constants, not
                                    // read from the module or the event.
                                    provider.delegate.selectPaymentMethod(ICSelectPaymentData(), null, false)
                                } else {
                                    // Without a method, the click goes to addPaymentMethod
                                    // instead. A fresh empty ICSelectPaymentData is created on
                                    // each click.
                                    provider.delegate.addPaymentMethod(ICSelectPaymentData(), true)
                                }
                            }
                        )
                    } else {
                        null
                    },
                    ICSpaceAdapterDelegate.RenderModel(height = paymentMethodSpacing)
                ))
                // charge text
                addAll(listOf(
                    ICFormattedTextBodyMedium2Model(
                        formattedText = module.data.formattedPlan.chargeText,
                        horizontalMargin = horizontalMargin
                    ),
                    ICSpaceAdapterDelegate.RenderModel(height = bottomSpacing)
                ))
            }
        }
    }
}
